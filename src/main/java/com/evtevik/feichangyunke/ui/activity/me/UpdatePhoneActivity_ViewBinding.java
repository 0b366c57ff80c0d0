/*
 * Binds UpdatePhoneActivity's nine fields to views found under a root view, and routes clicks on
 * the top-bar right text and the get-code button to the activity's onViewClicked. The constructor
 * fills the fields and keeps the two clickable views. unbind nulls every field, removes both
 * listeners and then calls the base unbind. unbind may be called only once per binding.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class UpdatePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null until unbind; a null value here makes a later unbind throw.
   */
  private UpdatePhoneActivity target;

  /**
   * Both click views are kept here so unbind can detach their listeners.
   */
  private View topbarRightTextView;

  private View tvGetCodeView;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set first
    // or a required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // Found once and then used both as a field and as a click source; the quoted text names both
    // in the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.etCdoe = Utils.findRequiredViewAsType(source, R.id.et_cdoe, "field 'etCdoe'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    // The same view serves as the tvGetCode field and as a click target. The activity toggles its
    // clickable state during the countdown, and the debouncing listener drops rapid repeat clicks
    // on top of that.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdatePhoneActivity target = this.target;
    // A repeated unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.etTel = null;
    target.ll1 = null;
    target.etCdoe = null;
    target.et_pwd = null;
    target.tvGetCode = null;
    target.tv_tel = null;
    target.ll2 = null;

    // Removing the listeners stops the views from holding the activity through the anonymous click
    // handlers after unbind.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;

    // The base binding's views are cleared last.
    super.unbind();
  }
}
