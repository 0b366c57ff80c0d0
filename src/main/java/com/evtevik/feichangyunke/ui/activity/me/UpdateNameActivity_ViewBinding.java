/*
 * Binds UpdateNameActivity's top-bar title, top-bar right text and name field to views found under
 * a root view, and sends clicks on the right text and on the iv_colse icon to the activity's
 * onViewClicked. The constructor fills the activity's fields and keeps the two clickable views.
 * unbind later clears those fields, detaches both listeners and then lets the base binding clear
 * its own views. unbind may be called only once per binding.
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

public class UpdateNameActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Stays non-null from construction until unbind; unbind reads null as a sign that the bindings
   * were already cleared.
   */
  private UpdateNameActivity target;

  /**
   * Kept only so unbind can remove the click listener that this constructor attached.
   */
  private View topbarRightTextView;

  private View ivColseView;

  @UiThread
  public UpdateNameActivity_ViewBinding(UpdateNameActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set before this
    // runs, or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // If the id is missing, the quoted description goes into the exception that findRequiredView
    // throws.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // iv_colse has no field in the activity; only its click is bound, so this reference exists
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.iv_colse, "method 'onViewClicked'");
    ivColseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateNameActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.etName = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through the anonymous listener.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    ivColseView.setOnClickListener(null);
    ivColseView = null;

    super.unbind();
  }
}
