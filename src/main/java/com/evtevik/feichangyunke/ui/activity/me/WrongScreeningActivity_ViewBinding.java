/*
 * Binds WrongScreeningActivity's top bar, three tabs, three indicator views and ViewPager from a
 * root view. Taps on topbar_right_text, tv1, tv2 and tv3 all go to the activity's onViewClicked
 * through debouncing listeners. The four clickable views are also kept in private fields, so that
 * unbind, which may run only once, can detach their listeners after clearing the activity's fields
 * and before unbinding the base class.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class WrongScreeningActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity until unbind. When it is null, a later unbind call throws.
     */
    private WrongScreeningActivity target;
    /**
     * Each of these views is stored only so unbind can later clear its click listener.
     */
    private View view7f0a047d;
    private View view7f0a047e;
    private View view7f0a047f;
    private View view7f0a03dd;

    public WrongScreeningActivity_ViewBinding(WrongScreeningActivity wrongScreeningActivity) {
        // The search root is the window's decor view, so the content layout must be set before
        // this binding is created.
        this(wrongScreeningActivity, wrongScreeningActivity.getWindow().getDecorView());
    }

    public WrongScreeningActivity_ViewBinding(final WrongScreeningActivity wrongScreeningActivity, View view) {
        super(wrongScreeningActivity, view);
        this.target = wrongScreeningActivity;
        wrongScreeningActivity.topbarTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // A single lookup serves two purposes: the cast fills the activity's field, and the same
        // view instance receives the listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        wrongScreeningActivity.topbar_right_text = (TextView) Utils.castView(findRequiredView, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        this.view7f0a03dd = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongScreeningActivity.onViewClicked(view2);
            }
        });
        // The cast target is androidx ViewPager, matching the type of the activity's field.
        wrongScreeningActivity.viewPager = (ViewPager) Utils.findRequiredViewAsType(view, R.id.vp, "field 'viewPager'", ViewPager.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
        wrongScreeningActivity.tv1 = (TextView) Utils.castView(findRequiredView2, R.id.tv_1, "field 'tv1'", TextView.class);
        this.view7f0a047d = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongScreeningActivity.onViewClicked(view2);
            }
        });
        // v1, v2 and v3 are plain View fields, so they are bound without a cast.
        wrongScreeningActivity.v1 = Utils.findRequiredView(view, R.id.v_1, "field 'v1'");
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
        wrongScreeningActivity.tv2 = (TextView) Utils.castView(findRequiredView3, R.id.tv_2, "field 'tv2'", TextView.class);
        this.view7f0a047e = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongScreeningActivity.onViewClicked(view2);
            }
        });
        wrongScreeningActivity.v2 = Utils.findRequiredView(view, R.id.v_2, "field 'v2'");
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
        wrongScreeningActivity.tv3 = (TextView) Utils.castView(findRequiredView4, R.id.tv_3, "field 'tv3'", TextView.class);
        this.view7f0a047f = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongScreeningActivity.onViewClicked(view2);
            }
        });
        wrongScreeningActivity.v3 = Utils.findRequiredView(view, R.id.v_3, "field 'v3'");
    }

    @Override
    public void unbind() {
        WrongScreeningActivity wrongScreeningActivity = this.target;
        // If target is already null, the bindings were cleared before, and the exception below is
        // thrown.
        if (wrongScreeningActivity != null) {
            this.target = null;
            wrongScreeningActivity.topbarTitle = null;
            wrongScreeningActivity.topbar_right_text = null;
            wrongScreeningActivity.viewPager = null;
            wrongScreeningActivity.tv1 = null;
            wrongScreeningActivity.v1 = null;
            wrongScreeningActivity.tv2 = null;
            wrongScreeningActivity.v2 = null;
            wrongScreeningActivity.tv3 = null;
            wrongScreeningActivity.v3 = null;
            // Each listener is removed before its reference is dropped, so the views stop calling
            // back into the activity.
            this.view7f0a03dd.setOnClickListener(null);
            this.view7f0a03dd = null;
            this.view7f0a047d.setOnClickListener(null);
            this.view7f0a047d = null;
            this.view7f0a047e.setOnClickListener(null);
            this.view7f0a047e = null;
            this.view7f0a047f.setOnClickListener(null);
            this.view7f0a047f = null;
            // The base class is unbound only after this class has released its own fields.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
