/*
 * Binds the search-input screen's title, confirm text, counter and edit box, and wires the confirm
 * and cancel texts to onViewClicked. topbar_right_text is both a field and a click target, while
 * tv_cancel is only a click target. unbind clears the four fields, detaches both listeners, and
 * throws on a second call.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class GetEditInfoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private GetEditInfoActivity target;

    /**
     * These views are kept only so that unbind can detach their listeners.
     */
    private View rightTextView;
    private View cancelView;

    @UiThread
    public GetEditInfoActivity_ViewBinding(GetEditInfoActivity target) {
        // Binding searches the whole window's decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GetEditInfoActivity_ViewBinding(final GetEditInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
        View view;
        // The description names both the field and the method, so the exception for a missing view
        // reports both uses of this id.
        view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
        target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvCount and etInfo are plain fields with no listener here. The activity adds its own
        // watcher and key listener to etInfo afterwards.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        // Rapid repeated taps on cancel are collapsed by the debouncing listener, just as on the
        // confirm text.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        GetEditInfoActivity target = this.target;
        // target doubles as the bound flag, so a repeat unbind throws instead of clearing the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbarTitle = null;
        target.topbar_right_text = null;
        target.tvCount = null;
        target.etInfo = null;

        rightTextView.setOnClickListener(null);
        rightTextView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // super.unbind runs after this class's fields and listeners are released.
        super.unbind();
    }
}
