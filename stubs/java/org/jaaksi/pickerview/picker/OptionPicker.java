// Stand-in for jaaksi pickerview (org.jaaksi.pickerview): a small working replacement written from
// this project's callers. A dialog with one NumberPicker per level; changing a level refills the
// levels below it from getSubs(). 确定 reports the chosen positions and options (a level with no
// options gives -1 and null).
package org.jaaksi.pickerview.picker;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.dataset.OptionDataSet;

import java.util.Collections;
import java.util.List;

public class OptionPicker {
    private final Context mContext;
    private final OnOptionSelectListener mListener;
    private final NumberPicker[] mPickers;
    private final int[] mPositions;
    private final LinearLayout mRoot;
    private List<? extends OptionDataSet> mData = Collections.emptyList();
    private String[] mValues;
    private AlertDialog mDialog;

    public interface OnOptionSelectListener {
        void onOptionSelect(OptionPicker picker, int[] selectedPosition, OptionDataSet[] selectedOptions);
    }

    OptionPicker(Builder builder) {
        mContext = builder.context;
        mListener = builder.listener;
        mPickers = new NumberPicker[Math.max(1, builder.hierarchyCount)];
        mPositions = new int[mPickers.length];
        mRoot = new LinearLayout(mContext);
        for (int i = 0; i < mPickers.length; i++) {
            final int level = i;
            NumberPicker p = new NumberPicker(mContext);
            p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            p.setOnValueChangedListener((picker, oldVal, newVal) -> {
                mPositions[level] = newVal;
                for (int j = level + 1; j < mPositions.length; j++) mPositions[j] = 0;
                refresh(level + 1);
            });
            mRoot.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            mPickers[i] = p;
        }
        refresh(0);
    }

    public void setData(List<? extends OptionDataSet> data) {
        mData = data == null ? Collections.<OptionDataSet>emptyList() : data;
        applyValues();
    }

    /** Preselects, level by level, the options whose getValue equals the given values. */
    public void setSelectedWithValues(String... values) {
        mValues = values;
        applyValues();
    }

    private void applyValues() {
        for (int i = 0; i < mPositions.length; i++) {
            mPositions[i] = 0;
            List<? extends OptionDataSet> items = items(i);
            String v = mValues != null && i < mValues.length ? mValues[i] : null;
            for (int k = 0; v != null && k < items.size(); k++) {
                if (v.equals(items.get(k).getValue())) {
                    mPositions[i] = k;
                    break;
                }
            }
        }
        refresh(0);
    }

    /** Options of a level under the positions chosen above it. */
    private List<? extends OptionDataSet> items(int level) {
        List<? extends OptionDataSet> list = mData;
        for (int i = 0; i < level; i++) {
            if (list == null || mPositions[i] >= list.size()) return Collections.emptyList();
            list = list.get(mPositions[i]).getSubs();
        }
        return list == null ? Collections.<OptionDataSet>emptyList() : list;
    }

    private void refresh(int from) {
        for (int i = from; i < mPickers.length; i++) {
            List<? extends OptionDataSet> items = items(i);
            String[] labels = new String[Math.max(1, items.size())];
            labels[0] = "";
            for (int k = 0; k < items.size(); k++) {
                CharSequence cs = items.get(k).getCharSequence();
                labels[k] = cs == null ? "" : cs.toString();
            }
            if (mPositions[i] >= items.size()) mPositions[i] = 0;
            NumberPicker p = mPickers[i];
            p.setDisplayedValues(null);
            p.setMinValue(0);
            p.setMaxValue(labels.length - 1);
            p.setDisplayedValues(labels);
            p.setWrapSelectorWheel(false);
            p.setValue(mPositions[i]);
            p.setEnabled(!items.isEmpty());
        }
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new AlertDialog.Builder(mContext)
                    .setView(mRoot)
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", (dialog, which) -> {
                        int[] positions = new int[mPickers.length];
                        OptionDataSet[] options = new OptionDataSet[mPickers.length];
                        for (int i = 0; i < mPickers.length; i++) {
                            List<? extends OptionDataSet> items = items(i);
                            positions[i] = items.isEmpty() ? -1 : mPositions[i];
                            options[i] = items.isEmpty() ? null : items.get(mPositions[i]);
                        }
                        if (mListener != null) mListener.onOptionSelect(this, positions, options);
                    })
                    .create();
        }
        mDialog.show();
    }

    public static class Builder {
        private final Context context;
        private final int hierarchyCount;
        private final OnOptionSelectListener listener;

        public Builder(Context context, int hierarchyCount, OnOptionSelectListener listener) {
            this.context = context;
            this.hierarchyCount = hierarchyCount;
            this.listener = listener;
        }

        public OptionPicker create() {
            return new OptionPicker(this);
        }
    }
}
