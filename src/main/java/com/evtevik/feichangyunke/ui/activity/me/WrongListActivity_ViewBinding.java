/*
 * Binds WrongListActivity's view fields to views found under a root view, and sends taps on eight
 * views to the activity's single onViewClicked method. The constructor looks up each required view
 * by id. Where the activity keeps a typed field, it casts the view into that field. For each
 * clickable view it stores the view in a private field and attaches a DebouncingOnClickListener.
 * unbind reverses all of this: it clears the activity's fields, detaches every listener and then
 * calls the base class. It may run only once per binding, and a second call throws
 * IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;

public class WrongListActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Holds the activity from construction until unbind. Its being null is the only sign that
     * unbind has already run.
     */
    private WrongListActivity target;
    /**
     * These eight views are kept only so unbind can remove their click listeners. Their names are
     * used as they stand.
     */
    private View view7f0a03db;
    private View view7f0a03dc;
    private View view7f0a0510;
    private View view7f0a047d;
    private View view7f0a047e;
    private View view7f0a0245;
    private View view7f0a0262;
    private View view7f0a0261;

    public WrongListActivity_ViewBinding(WrongListActivity wrongListActivity) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set, or the required lookups fail.
        this(wrongListActivity, wrongListActivity.getWindow().getDecorView());
    }

    public WrongListActivity_ViewBinding(final WrongListActivity wrongListActivity, View view) {
        // The base binding runs first, so the fields it owns are set before this class binds its
        // own.
        super(wrongListActivity, view);
        this.target = wrongListActivity;
        wrongListActivity.topbarTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // The description string only feeds the error message that is raised when the id is
        // missing or the view has the wrong type.
        View findRequiredView = Utils.findRequiredView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
        wrongListActivity.topbar_right_iv1 = (ImageView) Utils.castView(findRequiredView, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
        this.view7f0a03db = findRequiredView;
        // Repeated taps are debounced by the listener, so a quick double tap calls onViewClicked
        // once rather than twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // Every clickable view here funnels into the same method, so the activity must
                // branch on the view's id to tell them apart.
                wrongListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.topbar_right_iv2, "field 'topbar_right_iv2' and method 'onViewClicked'");
        wrongListActivity.topbar_right_iv2 = (ImageView) Utils.castView(findRequiredView2, R.id.topbar_right_iv2, "field 'topbar_right_iv2'", ImageView.class);
        this.view7f0a03dc = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongListActivity.onViewClicked(view2);
            }
        });
        wrongListActivity.etSearch = (EditText) Utils.findRequiredViewAsType(view, R.id.et_search, "field 'etSearch'", EditText.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
        wrongListActivity.tv_search = (TextView) Utils.castView(findRequiredView3, R.id.tv_search, "field 'tv_search'", TextView.class);
        this.view7f0a0510 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongListActivity.onViewClicked(view2);
            }
        });
        wrongListActivity.tv_wjj = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_wjj, "field 'tv_wjj'", TextView.class);
        wrongListActivity.tv_yjj = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_yjj, "field 'tv_yjj'", TextView.class);
        // v_1 and v_2 are bound as plain View with no cast, so any view type in the layout is
        // accepted.
        wrongListActivity.v_1 = Utils.findRequiredView(view, R.id.v_1, "field 'v_1'");
        wrongListActivity.v_2 = Utils.findRequiredView(view, R.id.v_2, "field 'v_2'");
        wrongListActivity.tv3 = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_3, "field 'tv3'", TextView.class);
        wrongListActivity.rv = (LRecyclerView) Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", LRecyclerView.class);
        wrongListActivity.llEmpty = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        wrongListActivity.viewPager = (NoScrollViewPager) Utils.findRequiredViewAsType(view, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
        // tv_1, tv_2, ll_3, ll_yjj and ll_wjj have no field on the activity. They are looked up
        // only to attach a listener, and they are kept here only so unbind can detach it.
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_1, "method 'onViewClicked'");
        this.view7f0a047d = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView5 = Utils.findRequiredView(view, R.id.tv_2, "method 'onViewClicked'");
        this.view7f0a047e = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.ll_3, "method 'onViewClicked'");
        this.view7f0a0245 = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.ll_yjj, "method 'onViewClicked'");
        this.view7f0a0262 = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongListActivity.onViewClicked(view2);
            }
        });
        View findRequiredView8 = Utils.findRequiredView(view, R.id.ll_wjj, "method 'onViewClicked'");
        this.view7f0a0261 = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                wrongListActivity.onViewClicked(view2);
            }
        });
    }

    @Override
    public void unbind() {
        WrongListActivity wrongListActivity = this.target;
        // A null target means the bindings were already cleared, which falls through to the
        // exception below.
        if (wrongListActivity != null) {
            // The target is cleared first, so a reentrant or repeated unbind hits the exception
            // instead of running the cleanup again.
            this.target = null;
            wrongListActivity.topbarTitle = null;
            wrongListActivity.topbar_right_iv1 = null;
            wrongListActivity.topbar_right_iv2 = null;
            wrongListActivity.etSearch = null;
            wrongListActivity.tv_search = null;
            wrongListActivity.tv_wjj = null;
            wrongListActivity.tv_yjj = null;
            wrongListActivity.v_1 = null;
            wrongListActivity.v_2 = null;
            wrongListActivity.tv3 = null;
            wrongListActivity.rv = null;
            wrongListActivity.llEmpty = null;
            wrongListActivity.viewPager = null;
            // Each listener is removed before the view reference is dropped, so a view that
            // outlives the binding no longer holds the activity through its anonymous listener.
            this.view7f0a03db.setOnClickListener(null);
            this.view7f0a03db = null;
            this.view7f0a03dc.setOnClickListener(null);
            this.view7f0a03dc = null;
            this.view7f0a0510.setOnClickListener(null);
            this.view7f0a0510 = null;
            this.view7f0a047d.setOnClickListener(null);
            this.view7f0a047d = null;
            this.view7f0a047e.setOnClickListener(null);
            this.view7f0a047e = null;
            this.view7f0a0245.setOnClickListener(null);
            this.view7f0a0245 = null;
            this.view7f0a0262.setOnClickListener(null);
            this.view7f0a0262 = null;
            this.view7f0a0261.setOnClickListener(null);
            this.view7f0a0261 = null;
            // The base class is unbound last, after this subclass has released everything of its
            // own.
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
