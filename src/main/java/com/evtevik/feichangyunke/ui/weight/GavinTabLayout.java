/*
 * A Material TabLayout subclass that swaps each tab for an inflated custom title view and can
 * paint its own bitmap indicator in place of the built-in one. The constructor reads the
 * XHLTabLayout3 attributes, scales any indicator bitmap and posts resetTabParams to run after
 * layout. resetTabParams sizes every tab view in the strip, which it gets by reflection, and then
 * places the indicator. setupWithViewPager stores the pager, binds one custom view per entry of
 * titles, and drives redrawIndicator from page scrolls. Each redraw updates mTranslationX, and
 * dispatchDraw paints mSlideIcon there, so setTitles must come before setupWithViewPager.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.tabs.TabLayout;
import com.noober.background.drawable.DrawableCreator;
import com.teltavia.basecomponet.utils.KtExtKt;
import com.evtevik.feichangyunke.R;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class GavinTabLayout extends TabLayout implements LifecycleObserver, TabLayout.BaseOnTabSelectedListener {


    /**
     * Only the value 1 loads a bitmap indicator in the constructor; any other value leaves
     * indicatorIsImgOrNot false and mSlideIcon null.
     */
    private int indicatorStyle = 0;   //indicator的style,1是带图的
    private int indicatorBottomPadding = 0;

    private int tabPadding = 32;  //默认每个tabitem的左右padding
    /**
     * Target width in px that caculateBitmapHW scales the indicator bitmap to.
     */
    private int defaultWidth = SizeUtils.dp2px(30);
    /**
     * The value -1 means the height follows the bitmap's own aspect ratio.
     */
    private int defaultHeight = -1; // 默认的图片的height
    private boolean isBoldWhenSelected = false; //tab被选中时,是否变粗
    private int textFocusColor = ColorUtils.getColor(R.color.sliding_text_focus_color); //文字聚焦的时候字体的颜色
    private int textBlurColor = ColorUtils.getColor(R.color.sliding_text_blur_color);   //文字模糊的时候的字体颜色
    private int textFocusSize = getResources().getDimensionPixelSize(R.dimen.sliding_text_selected_size); //文字聚焦的时候字体的大小
    private int textBlurSize = getResources().getDimensionPixelSize(R.dimen.sliding_text_un_selected_size);   //文字模糊的时候的字体大小
    private int tab_margin_left_right = 0;//tabItem左右的margin
    private int tab_margin_top_bottom = 0;//tabItem上下的margin

    /**
     * When true, resetTabParams and redrawIndicator give each tab mWidth / showCount, so showCount
     * must be non-zero.
     */
    boolean isEqual = false; // tabItem是否都一样宽,由showCount决定
    boolean isInitThemeConfig = true; //默认自动适应主题的配置
    private Bitmap mSlideIcon; // indicator的bitmap
    private ViewPager targetVp;// 绑定的Vp
    /**
     * Written by redrawIndicator and read by dispatchDraw as the bitmap's left edge.
     */
    private int mTranslationX;// indicator的X轴偏移量



    /**
     * Stays 0 unless initTranslationParams runs with both a bitmap and a pager, which leaves the
     * bitmap at the top of the view.
     */
    private int mInitTranslationY;// indicator的Y轴偏移量
    /**
     * Cached in onMeasure; it is 0 until the first measure, which would make equal tabs zero wide.
     */
    private int mWidth; // 控件的宽度



    /**
     * The layout must contain a TextView with id tv_tab_title, because getTabView uses it without
     * a null check.
     */
    private int tabLayoutRes = R.layout.sliding_layout_tab_item;

     int showCount=4;//如果isEqual=true指定显示几个tab

    /**
     * resetTabView walks this list, and index i selects both getTabAt(i) and the title text.
     */
    private List<String> titles = new ArrayList<>();

    boolean indicatorIsImgOrNot = true;//画的indicator是不是图片


    public boolean allowShowWrongUi = false; //显示错误是否允许展示UI


    Drawable tvBg = null;


    public void setEqual(boolean equal) {
        isEqual = equal;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    /**
     * Scales mSlideIcon to defaultWidth px wide, keeping its aspect ratio when defaultHeight is
     * -1. For example, a 60x20 bitmap with defaultWidth 90 gets scaleH = 90 * 20/60 = 30, factors
     * 1.5 and 1.5, and becomes 90x30. A zero factor recycles the bitmap and sets it to null, so
     * nothing is drawn.
     */
    private void caculateBitmapHW() {
        if (mSlideIcon != null) {

            Matrix matrix = new Matrix();

            float scaleW = defaultWidth;
            float scaleH = defaultHeight == -1 ? scaleW * (mSlideIcon.getHeight() / (float) mSlideIcon.getWidth()) : defaultHeight;

            scaleH += 0;

            scaleW = scaleW / (float) mSlideIcon.getWidth();
            scaleH = (float) scaleH / (float) mSlideIcon.getHeight();


            matrix.postScale(scaleW, scaleH);
            if (scaleH != 0 && scaleW != 0) {
                // The scaled copy replaces the field, so every later reader sees the scaled size.
                mSlideIcon = Bitmap.createBitmap(mSlideIcon, 0, 0, mSlideIcon.getWidth(), mSlideIcon.getHeight(), matrix, true);
            } else {
                mSlideIcon.recycle();
                mSlideIcon = null;
            }


        }


    }

    public GavinTabLayout(Context context) {
        this(context, null);
    }

    public GavinTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GavinTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.XHLTabLayout3, defStyle, 0);

        tabPadding = ta.getDimensionPixelSize(R.styleable.XHLTabLayout3_tl3_tab_Padding, tabPadding);        //获取每个tab View的Padding
        defaultWidth = ta.getDimensionPixelSize(R.styleable.XHLTabLayout3_tl3_tab_selected_width, defaultWidth);      //你指定的indicator图片的宽度
        // If the attribute is absent, -1 is kept and the ratio-based height is used.
        defaultHeight = ta.getDimensionPixelOffset(R.styleable.XHLTabLayout3_tl3_tab_selected_height, defaultHeight);  //你指定的indicator图片的高度
        isEqual = ta.getBoolean(R.styleable.XHLTabLayout3_tl3_tab_is_equal, isEqual); // 设置每个tab是否相等的宽
        isInitThemeConfig = ta.getBoolean(R.styleable.XHLTabLayout3_tl3_tab_is_init_theme_config, isInitThemeConfig);//tab图标颜色自适应
        showCount = ta.getInt(R.styleable.XHLTabLayout3_tl3_tab_show_count, showCount); //告诉我,你要显示几个tab view

        //下面的2个参数,指定tab view的左右、上下的margin
        tab_margin_left_right = ta.getDimensionPixelSize(R.styleable.XHLTabLayout3_tl3_tab_margin_left_right, 30);
        tab_margin_top_bottom = ta.getDimensionPixelSize(R.styleable.XHLTabLayout3_tl3_tab_margin_top_bottom, 10);

        indicatorBottomPadding = ta.getDimensionPixelSize(R.styleable.XHLTabLayout3_tl3_indicator_bottom_padding, indicatorBottomPadding);//调整indicator在y轴的位置
        allowShowWrongUi = ta.getBoolean(R.styleable.XHLTabLayout3_tl3_allow_show_wrong_ui, allowShowWrongUi);//显示错误是否允许展示UI

        isBoldWhenSelected = ta.getBoolean(R.styleable.XHLTabLayout3_tl3_isBoldWhenSelected, isBoldWhenSelected);//是否需要选中时文字加粗

        indicatorStyle = ta.getInteger(R.styleable.XHLTabLayout3_tl3_indicator_style, indicatorStyle); //indicator的风格

        tabLayoutRes = ta.getResourceId(R.styleable.XHLTabLayout3_tl3_tabLayoutRes, tabLayoutRes); // tab_view容器的layoutRes

        textFocusColor = ta.getColor(R.styleable.XHLTabLayout3_tl3_textFocusColor, textFocusColor);//选中或者说获得焦点时候字体颜色
        textBlurColor = ta.getColor(R.styleable.XHLTabLayout3_tl3_textBlurColor, textBlurColor);//模糊或者说失去焦点时候字体颜色

        textFocusSize = ta.getDimensionPixelSize(R.styleable.XHLTabLayout3_tl3_textFocusSize, textFocusSize);//选中或者说获得焦点时候字体大小
        textBlurSize = ta.getDimensionPixelSize(R.styleable.XHLTabLayout3_tl3_textBlurSize, textBlurSize);//模糊或者说失去焦点时候字体大小

        // Style 1 decodes the bitmap and sets the built-in indicator height to 0, so only the
        // bitmap shows.
        if (indicatorStyle == 1) {
            indicatorIsImgOrNot = true;
            int resourceId = ta.getResourceId(R.styleable.XHLTabLayout3_tl3_indicator_default_resId, R.mipmap.icon_tablayout_bottom_green); // indicator图标
            mSlideIcon = BitmapFactory.decodeResource(getResources(), resourceId);
            setSelectedTabIndicatorHeight(0);//不显示系统的
        } else {
            indicatorIsImgOrNot = false;

        }
        ta.recycle();
        // Runs after ta.recycle and the decode; it does nothing when no bitmap was loaded.
        caculateBitmapHW();

        setTabMode(TabLayout.MODE_SCROLLABLE);
        // Registers this view as its own listener, so onTabSelected and onTabUnselected restyle
        // the titles.
        addOnTabSelectedListener(this);
        //布局完成后再计算tab参数
        post(new Runnable() {
            @Override
            public void run() {
                resetTabParams();
            }
        });
        //TabLayout绑定生命周期
        if (getContext() instanceof LifecycleOwner) {
            ((LifecycleOwner) getContext()).getLifecycle().addObserver(this);
        }
    }




    /**
     * Computes the bitmap's x offset for a page position plus a scroll fraction in 0..1. The start
     * is left + (itemWidth - iconWidth) / 2, which centres the bitmap in the tab. While scrolling,
     * positionOffset times half the current tab's width plus half the next tab's width is added,
     * which is the distance between the two tab centres. Example: a tab 200 wide at left 400 with
     * a 90 wide icon starts at 455; with a next tab 300 wide and offset 0.5, it adds 0.5 * (100 +
     * 150) = 125 and gives 580.
     */
    public void redrawIndicator(int position, float positionOffset) {
        View view = this.getTabStrip().getChildAt(position);
        // A position past the last child leaves the indicator where it was.
        if (view == null) {
            return;
        }

        int itemWidth = view.getMeasuredWidth();
        if (isEqual) {
            itemWidth = getMeasuredWidth() / showCount;
        }

        int left = view.getLeft();
        // At rest with equal tabs, the left edge comes from arithmetic rather than the child's
        // laid-out left.
        if (isEqual && positionOffset == 0) {
            left = itemWidth * position;
        }

        float startPositionOffset = left + (itemWidth - (mSlideIcon != null ? mSlideIcon.getWidth() : 0)) / 2f;

        //不是最后一个时,按偏移量向下一个tab移动
        if (position < getTabStrip().getChildCount() - 1) {
            View nextView = getTabStrip().getChildAt(position + 1);
            if (nextView != null) {
                startPositionOffset += positionOffset * (itemWidth / 2 + nextView.getMeasuredWidth() / 2);
            }
        }

        this.mTranslationX = (int) startPositionOffset;

        invalidate();
    }



    public void setSlideIcon(Bitmap slideIcon) {
        mSlideIcon = slideIcon;
    }

    public List<String> getTitles() {
        return titles;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    public void setTextFocusColor(String textFocusColor) {
        if (ObjectUtils.isNotEmpty(textFocusColor)) {
            this.textFocusColor = Color.parseColor(textFocusColor);
        }
    }

    public void setTextBlurColor(String textBlurColor) {
        if (ObjectUtils.isNotEmpty(textBlurColor)) {
            this.textBlurColor = Color.parseColor(textBlurColor);
        }
    }

    /**
     * @return 反射获取tabLayout的LinearLayout
     */
    public LinearLayout getTabStrip() {
        // Looks up TabLayout's private field slidingTabIndicator again on every call. The result
        // is null if the field is not found.
        Field mTabStripField = null;
        try {
            mTabStripField = TabLayout.class.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        LinearLayout mTabStrip = null;

        if (mTabStripField != null) {
            mTabStripField.setAccessible(true);
            try {
                mTabStrip = (LinearLayout) mTabStripField.get(this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            // Lets the strip's children draw outside their own bounds.
            mTabStrip.setClipChildren(false);
        }
        return mTabStrip;
    }


    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The bitmap is drawn after the children, so it sits on top of the tab views.
        super.dispatchDraw(canvas);
        if (mSlideIcon == null) {
            return;
        }

        // Save and restore keep the translation from affecting anything drawn later.
        canvas.save();

        canvas.translate(this.mTranslationX, this.mInitTranslationY);

        canvas.drawBitmap(this.mSlideIcon, 0, 0, null);

        canvas.restore();
    }

    /**
     * A value that starts with # is parsed as a colour and only tints the built-in indicator. Any
     * other value is downloaded as an image on a new thread, and imgUrl must be non-null.
     */
    public void urlToBitmap(final String imgUrl) {


        if (!imgUrl.startsWith("#")) {
            Runnable r = new Runnable() {
                @Override
                public void run() {
                    // The blocking get() calls below are why the download runs off the main
                    // thread.
                    FutureTarget<File> target = Glide.with(GavinTabLayout.this)
                            .load(imgUrl)
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    if (target != null) {
                        try {
                            if (ObjectUtils.isNotEmpty(target.get())) {
                                final Bitmap bitmap = ImageUtils.getBitmap(target.get());
                                if (bitmap != null) {
                                    // The bitmap fields and layout must be changed on the UI
                                    // thread, so the result is posted back through the context's
                                    // activity.
                                    KtExtKt.getImplActivity(getContext()).runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Same steps as the style-1 path in the constructor:
                                            // hide the built-in indicator, scale the bitmap, then
                                            // re-measure the tabs and place the indicator.
                                            mSlideIcon = bitmap;
                                            setSelectedTabIndicatorHeight(0);
                                            caculateBitmapHW();
                                            resetTabParams();
                                            if (targetVp != null) {
                                                targetVp.setCurrentItem(targetVp.getCurrentItem());
                                            }
                                        }
                                    });

                                }
                            }
                        } catch (Exception e) {
                            // A failed download or decode is only printed, and the current
                            // indicator stays as it is.
                            e.printStackTrace();
                        }
                    }
                }
            };

            new Thread(r).start();
        } else {
            setSelectedTabIndicatorColor(Color.parseColor(imgUrl));
        }


    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept for resetTabParams, which computes equal tab widths from it.
        this.mWidth = this.getMeasuredWidth();
    }

    /**
     * 设置每个tab的宽度和padding,并重新定位indicator
     */
    public void resetTabParams() {

        //获取TabLayout的mTabStrip属性
        LinearLayout mTabStrip = getTabStrip();
        if (mTabStrip == null) {
            return;
        }


        // Each strip child is cast to LinearLayout, and each gets MATCH_PARENT height and the same
        // horizontal padding.
        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
            LinearLayout tabView = (LinearLayout) mTabStrip.getChildAt(i);

            LinearLayout.LayoutParams layoutParams;
            if (isEqual) {
                layoutParams = new LinearLayout.LayoutParams(mWidth / showCount, LinearLayout.LayoutParams.MATCH_PARENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            }

            tabView.setLayoutParams(layoutParams);
            // Clipping is turned off so content inside a tab can draw outside its bounds.
            tabView.setClipChildren(false);
            tabView.setClipToPadding(false);

            //设置每个TabItem之间的间距
            tabView.setPadding(tabPadding, 0, tabPadding, 0);

        }

        // The Y position is set before the X redraw, so the bitmap moves to its final spot in a
        // single invalidate.
        initTranslationParams(mTabStrip);
        //按当前页重新定位indicator
        if (targetVp != null) {
            redrawIndicator(targetVp.getCurrentItem(), 0f);
        } else {
            redrawIndicator(0, 0f);
        }
    }

    /**
     * Needs both a bitmap and a pager. The Y value puts the bitmap's bottom indicatorBottomPadding
     * above the strip's bottom. For example, a strip bottom of 120, icon height 30 and padding 6
     * give 84.
     */
    private void initTranslationParams(LinearLayout mTabStrip) {
        if (mSlideIcon == null) {
            return;
        }
        if (targetVp == null) {
            return;
        }

        ViewGroup currentView = (ViewGroup) mTabStrip.getChildAt(targetVp.getCurrentItem());

        if (currentView != null) {
            //设置当前的Y轴
            this.mInitTranslationY = mTabStrip.getBottom() - mSlideIcon.getHeight() - indicatorBottomPadding;
        }

    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager) {
        // super runs first so that tabs exist for the pager's pages before resetTabView looks them
        // up.
        super.setupWithViewPager(viewPager);
        this.targetVp = viewPager;
        if (this.targetVp == null) {
            return;
        }

        // Every scroll frame moves the indicator, so its position follows the finger between
        // pages.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //在滚动时
                redrawIndicator(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        resetTabView();
    }


    /**
     * 为tab绑定自定义view并设置字体颜色
     */
    public void resetTabView() {


        // Only tabs that have no custom view yet get one, so repeated calls keep the existing
        // views but reapply the text colours.
        for (int i = 0; i < titles.size(); i++) {
            Tab tab = this.getTabAt(i);
            if (tab == null) {
                continue;
            }
            if (tab.getCustomView() == null) {
                //绑定一个自定义布局
                tab.setCustomView(getTabView(i));
                //将当前页的tab设置成选中状态
                if (targetVp != null && i == targetVp.getCurrentItem()) {
                    // Styles the pager's current tab by hand, because it may have been selected
                    // before its custom view existed.
                    onTabSelected(tab);
                }
                //给item里面的自定义布局设置Tag值
                if (tab.getCustomView() != null) {
                    View mView = (View) tab.getCustomView().getParent();
                    // Tags the tab's parent view with its index.
                    mView.setTag(i);
                }

            }
            // Tabs whose custom view was set elsewhere must still contain tv_tab_title.
            TextView textView = ((ViewGroup) tab.getCustomView()).findViewById(R.id.tv_tab_title);
            setTextColors(textView);

        }
    }


    /**
     * 初始化加载item的view并返回
     */
    private View getTabView(int position) {
        // Inflated with no parent; each tab starts in the unselected size and colour.
        View view = LayoutInflater.from(this.getContext()).inflate(tabLayoutRes, null);

        TextView textView = view.findViewById(R.id.tv_tab_title);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textBlurSize);
        textView.setTextColor(textBlurColor);
        textView.setText(titles.get(position));
        return view;
    }


    /**
     * Builds a colour state list, so the text colour follows the view's selected state by itself,
     * and the listeners only change size and typeface.
     */
    private void setTextColors(TextView textView) {
        DrawableCreator.Builder builder = new DrawableCreator.Builder();
        builder.setSelectedTextColor(textFocusColor);
        builder.setUnSelectedTextColor(textBlurColor);
        textView.setTextColor(builder.buildTextColor());
    }

    /**
     * Grows the title to textFocusSize, optionally bolds it, and shows tablayout3IndicatorGroup
     * when the layout has one.
     */
    @Override
    public void onTabSelected(Tab tab) {
        if (tab != null && tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tv_tab_title) != null) {
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textFocusSize);
            if (isBoldWhenSelected) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setTypeface(Typeface.DEFAULT_BOLD);
            }
            View indicatorView = tab.getCustomView().findViewById(R.id.tablayout3IndicatorGroup);
            if (indicatorView != null) {
                indicatorView.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * Always resets the typeface to the default, whether or not bold was applied, and hides the
     * indicator group with GONE.
     */
    @Override
    public void onTabUnselected(Tab tab) {
        if (tab != null && tab.getCustomView() != null && tab.getCustomView().findViewById(R.id.tv_tab_title) != null) {
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, textBlurSize);
            ((TextView) tab.getCustomView().findViewById(R.id.tv_tab_title)).setTypeface(Typeface.DEFAULT);
            View indicatorView = tab.getCustomView().findViewById(R.id.tablayout3IndicatorGroup);
            if (indicatorView != null) {
                indicatorView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }
}
