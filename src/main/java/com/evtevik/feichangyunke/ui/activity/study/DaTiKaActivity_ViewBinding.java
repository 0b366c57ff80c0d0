/*
 * Binds the answer sheet's title, grid and confirm button, and sends confirm clicks to
 * onViewClicked. unbind releases all of them and throws if it is called a second time.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class DaTiKaActivity_ViewBinding extends BaseActivity_ViewBinding {
    private DaTiKaActivity target;

    private View confirmView;

    @UiThread
    public DaTiKaActivity_ViewBinding(DaTiKaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DaTiKaActivity_ViewBinding(final DaTiKaActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        View view;
        // tv_confirm is both a field and a click target. It is looked up once, cast into
        // tvConfirm, and also kept as confirmView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        confirmView = view;
        // Through the debounced listener, a quick second tap on confirm is ignored while the first
        // is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        DaTiKaActivity target = this.target;
        // target doubles as the bound flag: null means unbind already ran, and a repeat call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.rv = null;
        target.tvConfirm = null;

        // The listener is detached before the reference is dropped, so the button no longer calls
        // into the activity.
        confirmView.setOnClickListener(null);
        confirmView = null;

        super.unbind();
    }
}
