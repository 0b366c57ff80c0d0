/*
 * Wires the views of ForgetpwdActivity from the root view, or from the window's decor view by
 * default, and routes clicks on the get-code and login views to its onClick. Each required lookup
 * fails if the id is missing or has the wrong type. unbind may run only once: it nulls the fields,
 * detaches both listeners, and then lets the base binding clean up.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class ForgetpwdActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ForgetpwdActivity target;

  private View tvGetCodeView;

  private View loginView;

  public ForgetpwdActivity_ViewBinding(ForgetpwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetpwdActivity_ViewBinding(final ForgetpwdActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.tv_xy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etCdoe = Utils.findRequiredViewAsType(source, R.id.et_cdoe, "field 'etCdoe'", EditText.class);
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    // The get-code view is both a field and a click source. It is found once, cast for the field,
    // and kept in tvGetCodeView so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Login has no field: only its listener is bound, and the view is kept so unbind can detach
    // it.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetpwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tv_xy = null;
    target.etTel = null;
    target.etPwd = null;
    target.etCdoe = null;
    target.cb_xy = null;
    target.tvGetCode = null;

    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    super.unbind();
  }
}
