/*
 * Butter Knife binding for JiaoCaiVersion2Activity. The constructor looks up the title text, the
 * confirm text and the list in the source view, which defaults to the window's decor view, and
 * stores them in the activity's fields. It attaches a debouncing click listener to the confirm
 * text that forwards to onViewClicked. unbind nulls those fields and removes the listener, and a
 * second call throws.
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

public class JiaoCaiVersion2Activity_ViewBinding extends BaseActivity_ViewBinding {
    private JiaoCaiVersion2Activity target;

    /**
     * Kept separately so unbind can remove the click listener after the activity's field has been
     * nulled.
     */
    private View topbarRightTextView;

    @UiThread
    public JiaoCaiVersion2Activity_ViewBinding(JiaoCaiVersion2Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiaoCaiVersion2Activity_ViewBinding(final JiaoCaiVersion2Activity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click binding, and it fails with the given
        // description if the id is missing.
        view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        topbarRightTextView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which limits
        // repeated confirm taps.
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
        JiaoCaiVersion2Activity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.mListView = null;

        // Removing the listener releases the anonymous class that holds the activity.
        topbarRightTextView.setOnClickListener(null);
        topbarRightTextView = null;

        super.unbind();
    }
}
