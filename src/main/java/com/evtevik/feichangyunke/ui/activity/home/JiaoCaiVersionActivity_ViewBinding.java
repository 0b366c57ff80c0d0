/*
 * Butter Knife binding for JiaoCaiVersionActivity. The constructor looks up the title, the confirm
 * text and the list in the source view, which defaults to the window's decor view, and stores them
 * in the activity's fields. It hooks a debouncing click listener on the confirm text that calls
 * onViewClicked. unbind clears those fields and the listener, and throws if it is called again.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class JiaoCaiVersionActivity_ViewBinding extends BaseActivity_ViewBinding {
    private JiaoCaiVersionActivity target;

    /**
     * Held apart from the activity's field so the listener can still be removed during unbind.
     */
    private View topbarRightTextView;

    @UiThread
    public JiaoCaiVersionActivity_ViewBinding(JiaoCaiVersionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiaoCaiVersionActivity_ViewBinding(final JiaoCaiVersionActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // A single required lookup feeds both the field cast and the click binding; a missing id
        // fails with this description.
        view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbarRightTextView = view;
        // The debouncing listener ignores clicks that come in quick succession before forwarding
        // to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mListView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mListView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        JiaoCaiVersionActivity target = this.target;
        // target is null only after a previous unbind, so a repeat call throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.mListView = null;

        // Detaching the listener drops the anonymous class's hold on the activity.
        topbarRightTextView.setOnClickListener(null);
        topbarRightTextView = null;

        super.unbind();
    }
}
