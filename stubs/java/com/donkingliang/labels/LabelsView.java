// Stand-in for donkingliang LabelsView: a small working replacement written from this project's callers.
// A ViewGroup that shows a list of texts as TextView labels laid out in rows that wrap at the
// view's width. A tap selects that label alone (a second tap clears it) and calls the click listener.
package com.donkingliang.labels;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LabelsView extends ViewGroup {
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final List<Object> mData = new ArrayList<>();
    private int mSelected = -1;
    private OnLabelClickListener mListener;
    private Drawable mLabelBackground;
    private ColorStateList mTextColors;
    private final int mGap;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * Only the AttributeSet is passed on to ViewGroup, so none of the library's XML attributes,
     * such as labelBackground, labelTextColor, wordMargin or selectType, are read; colors, padding
     * and the 8 dp gap are fixed here.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = dp(8);
        int accent = 0xFF1AAD5F;
        int id = getResources().getIdentifier("app_theme_color_green", "color", context.getPackageName());
        if (id != 0) accent = getResources().getColor(id);
        mTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{0xFFFFFFFF, 0xFF666666});
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_selected}, round(accent, accent));
        bg.addState(new int[]{}, round(0x00000000, 0xFFCCCCCC));
        mLabelBackground = bg;
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private GradientDrawable round(int fill, int stroke) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(fill);
        d.setStroke(dp(1), stroke);
        d.setCornerRadius(dp(4));
        return d;
    }

    /** Replaces the labels with one per text; the selection is cleared. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        mData.clear();
        mSelected = -1;
        if (labels == null) return;
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setText(labels.get(i));
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setGravity(Gravity.CENTER);
            label.setPadding(dp(10), dp(3), dp(10), dp(3));
            label.setTextColor(mTextColors);
            label.setBackground(copy(mLabelBackground));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap always makes this the one selected label, or clears it, whatever the
                    // select mode; the library leaves labels unselectable in its default NONE mode
                    // and allows several in MULTI.
                    select(mSelected == position ? -1 : position);
                    if (mListener != null) mListener.onLabelClick(label, mData.get(position), position);
                }
            });
            mData.add(labels.get(i));
            addView(label);
        }
    }

    private static Drawable copy(Drawable d) {
        if (d == null) return null;
        Drawable.ConstantState state = d.getConstantState();
        return state != null ? state.newDrawable().mutate() : d;
    }

    private void select(int position) {
        mSelected = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }

    /**
     * Selects the first valid position given (the view keeps one label selected at most). An
     * int[] rather than varargs, so that Kotlin callers can pass intArrayOf(..) as it is.
     */
    public void setSelects(int[] positions) {
        int chosen = -1;
        // Only the first valid position is selected, whereas the library in MULTI mode selects
        // every position given.
        for (int p : positions) {
            if (p >= 0 && p < mData.size()) {
                chosen = p;
                break;
            }
        }
        select(chosen);
    }

    public void setSelects(List<Integer> positions) {
        int[] array = new int[positions == null ? 0 : positions.size()];
        for (int i = 0; i < array.length; i++) array[i] = positions.get(i) == null ? -1 : positions.get(i);
        setSelects(array);
    }

    /** Positions of the selected labels. */
    public List<Integer> getSelectLabels() {
        List<Integer> list = new ArrayList<>();
        if (mSelected >= 0) list.add(mSelected);
        return list;
    }

    /** Texts of the selected labels. */
    public List<Object> getSelectLabelDatas() {
        List<Object> list = new ArrayList<>();
        if (mSelected >= 0) list.add(mData.get(mSelected));
        return list;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mListener = listener;
    }

    public void setLabelBackgroundDrawable(Drawable drawable) {
        mLabelBackground = drawable;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setBackground(copy(drawable));
    }

    public void setLabelTextColor(int color) {
        mTextColors = ColorStateList.valueOf(color);
        for (int i = 0; i < getChildCount(); i++) ((TextView) getChildAt(i)).setTextColor(color);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int limit = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            if (x > 0 && x + w > limit) {
                height += rowHeight + mGap;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            width = Math.max(width, x);
            x += mGap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        height += rowHeight;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int limit = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            if (x > getPaddingLeft() && x + w > limit) {
                y += rowHeight + mGap;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mGap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
