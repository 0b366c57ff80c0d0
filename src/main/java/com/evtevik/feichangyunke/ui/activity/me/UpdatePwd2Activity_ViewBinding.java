/*
 * Attaches UpdatePwd2Activity's view fields and click handling to its layout and releases them.
 * Each required id is found under the root and cast, and a missing or wrongly typed view throws
 * during construction. The top-bar text and the get-code label both get debouncing listeners that
 * call the same onViewClicked, which branches on the view's id. unbind nulls every field, detaches
 * both listeners and may run only once.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class UpdatePwd2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdatePwd2Activity target;

  private View topbarRightTextClickView;

  private View tvGetCodeClickView;

  public UpdatePwd2Activity_ViewBinding(UpdatePwd2Activity target) {
    // With no root given, the decor view is searched, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePwd2Activity_ViewBinding(final UpdatePwd2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so a failed lookup reports which
    // binding needed this view.
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    // Kept apart from the activity's field so unbind can clear this listener after the field is
    // nulled.
    topbarRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.etCdoe = Utils.findRequiredViewAsType(source, R.id.et_cdoe, "field 'etCdoe'", EditText.class);
    target.etNewPwd1 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd1, "field 'etNewPwd1'", EditText.class);
    target.etNewPwd2 = Utils.findRequiredViewAsType(source, R.id.et_new_pwd2, "field 'etNewPwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    // Same reason as topbarRightTextClickView: unbind needs this reference to detach the get-code
    // listener.
    tvGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both step sections are bound in every instance; initViewsAndEvents decides which one is
    // visible.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    UpdatePwd2Activity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.tvTel = null;
    target.etCdoe = null;
    target.etNewPwd1 = null;
    target.etNewPwd2 = null;
    target.tvGetCode = null;
    target.ll1 = null;
    target.ll2 = null;

    topbarRightTextClickView.setOnClickListener(null);
    topbarRightTextClickView = null;
    tvGetCodeClickView.setOnClickListener(null);
    tvGetCodeClickView = null;

    // Base-class bindings are released only after this class's fields and listeners.
    super.unbind();
  }
}
