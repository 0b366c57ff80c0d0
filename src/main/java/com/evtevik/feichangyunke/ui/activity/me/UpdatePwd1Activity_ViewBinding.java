/*
 * Connects UpdatePwd1Activity's view fields to its layout and detaches them again. The constructor
 * lets the base binding run first. It then finds each required id under the given root, casts the
 * view and writes it into the activity. The right-hand top-bar text also gets a debouncing click
 * listener that forwards to the activity's onViewClicked. unbind reverses all of this and may run
 * only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class UpdatePwd1Activity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdatePwd1Activity target;

  private View topbarRightTextClickView;

  public UpdatePwd1Activity_ViewBinding(UpdatePwd1Activity target) {
    // Without an explicit root the window's decor view is searched, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwd1Activity_ViewBinding(final UpdatePwd1Activity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    // The clicked view is kept in its own field so unbind can still remove its listener after the
    // activity's fields are nulled.
    topbarRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd1, "field 'etNewPwd1'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
  }

  @Override
  public void unbind() {
    UpdatePwd1Activity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.etOldPwd = null;
    target.etNewPwd1 = null;
    target.etNewPwd2 = null;

    topbarRightTextClickView.setOnClickListener(null);
    topbarRightTextClickView = null;

    // The base binding is released last, after this class's own fields and listener.
    super.unbind();
  }
}
