/*
 * Binds a SuggestActivity's title, submit text, counter and input field to its fields, looking
 * each one up by id under a root view. The one-argument constructor takes the window's decor view
 * as that root. Clicks on the submit text go through a debouncing listener to onViewClicked.
 * unbind clears the four fields and the listener before calling the base class, and it throws if
 * the binding was already released.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class SuggestActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null after unbind, which marks the binding as released.
   */
  private SuggestActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View topbarRightView;

  @UiThread
  public SuggestActivity_ViewBinding(SuggestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestActivity_ViewBinding(final SuggestActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // The required lookup fails if the layout has no view with this id.
    View view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etInfo = Utils.findRequiredViewAsType(source, R.id.et_info, "field 'etInfo'", EditText.class);
  }

  @Override
  public void unbind() {
    SuggestActivity target = this.target;
    // Stops a second unbind from touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.tvCount = null;
    target.etInfo = null;

    topbarRightView.setOnClickListener(null);
    topbarRightView = null;

    super.unbind();
  }
}
