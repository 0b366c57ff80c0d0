/*
 * Connects UpdateInfoActivity's annotated view fields and its onViewClicked handler to the views
 * in its layout. The constructor looks up each view by id in source, casts it to the field's type
 * and stores it on the target. The five clickable views also get a DebouncingOnClickListener that
 * forwards to onViewClicked, and each of them is remembered so its listener can be removed later.
 * unbind reverses all of this and may run only once: it clears the target fields, detaches the
 * listeners and then lets the base class release its own bindings.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class UpdateInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private UpdateInfoActivity target;

    /**
     * Each clickable view is kept only so unbind can remove its listener.
     */
    private View view2131361852;
    private View view2131361853;
    private View view2131361882;
    private View view2131361883;
    private View view2131362781;

    public UpdateInfoActivity_ViewBinding(UpdateInfoActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public UpdateInfoActivity_ViewBinding(final UpdateInfoActivity target, View source) {
        // The base class binds its own views first, from the same source.
        super(target, source);

        this.target = target;

        View view;
        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        // A single lookup serves both the field and the click handler, and the description names
        // both in the failure message.
        view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        view2131362781 = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // forwarding to onViewClicked, which keeps a fast double tap from sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll_1'", LinearLayout.class);
        target.ll_2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll_2'", LinearLayout.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_kw1, "field 'tvKw1' and method 'onViewClicked'");
        target.tvKw1 = Utils.castView(view, R.id.tv_kw1, "field 'tvKw1'", TextView.class);
        view2131361852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_kw2, "field 'tvKw2' and method 'onViewClicked'");
        target.tvKw2 = Utils.castView(view, R.id.tv_kw2, "field 'tvKw2'", TextView.class);
        view2131361853 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ll_3 = Utils.findRequiredViewAsType(source, R.id.ll_3, "field 'll_3'", LinearLayout.class);
        target.ll_4 = Utils.findRequiredViewAsType(source, R.id.ll_4, "field 'll_4'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_man, "field 'tv_man' and method 'onViewClicked'");
        target.tv_man = Utils.castView(view, R.id.tv_man, "field 'tv_man'", TextView.class);
        view2131361882 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_woman, "field 'tv_woman' and method 'onViewClicked'");
        target.tv_woman = Utils.castView(view, R.id.tv_woman, "field 'tv_woman'", TextView.class);
        view2131361883 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list view has no click binding here; its item clicks are handled through the
        // adapter.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        UpdateInfoActivity target = this.target;
        // A second unbind throws instead of running on a target whose fields are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.ll_1 = null;
        target.ll_2 = null;
        target.etInfo = null;
        target.tvKw1 = null;
        target.tvKw2 = null;
        target.ll_3 = null;
        target.ll_4 = null;
        target.tv_man = null;
        target.tv_woman = null;
        target.rv = null;

        // Removing the listeners drops the references from these views back to the activity once
        // unbinding is done.
        view2131362781.setOnClickListener(null);
        view2131362781 = null;
        view2131361852.setOnClickListener(null);
        view2131361852 = null;
        view2131361853.setOnClickListener(null);
        view2131361853 = null;
        view2131361882.setOnClickListener(null);
        view2131361882 = null;
        view2131361883.setOnClickListener(null);
        view2131361883 = null;

        // The base class unbinds last, after this class has released everything it set up.
        super.unbind();
    }
}
