/*
 * Binds LoginActivity's fields by id: each required view is found in the source view and cast to
 * its field type. The seven click ids each get a debouncing listener that forwards to
 * LoginActivity.onClick. The views kept in private fields let unbind detach those listeners.
 * unbind clears every bound field on the activity, then the listeners, and then hands off to the
 * base binding.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings were already released.
   */
  private LoginActivity target;

  private View tvToCodeView;

  private View tvTopwdView;

  private View tvXyView;

  private View tvGetCodeView;

  private View loginView;

  private View tvForgetView;

  private View tvRegistTelView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches ids in the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or its view
    // has another type, so the layout and the fields must agree.
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // For a view that is both a field and a click target, it is found once, cast into the field,
    // and kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_tocode, "field 'tvTocode' and method 'onClick'");
    target.tvTocode = Utils.castView(view, R.id.tv_tocode, "field 'tvTocode'", TextView.class);
    tvToCodeView = view;
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topwd, "field 'tvTopwd' and method 'onClick'");
    target.tvTopwd = Utils.castView(view, R.id.tv_topwd, "field 'tvTopwd'", TextView.class);
    tvTopwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    // Clicks here reach onClick, whose switch has no branch for tv_xy, so only the text's spans
    // react to taps.
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onClick'");
    target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    tvXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.etCdoe = Utils.findRequiredViewAsType(source, R.id.et_cdoe, "field 'etCdoe'", EditText.class);
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    target.iv_login_bg = Utils.findRequiredViewAsType(source, R.id.iv_login_bg, "field 'iv_login_bg'", ImageView.class);
    target.ll_pwd_foget = Utils.findRequiredViewAsType(source, R.id.ll_pwd_foget, "field 'll_pwd_foget'", LinearLayout.class);
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.ivLoginLogo, "field 'ivLoginLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // login, tv_forget and tv_regist_tel have no field, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist_tel, "method 'onClick'");
    tvRegistTelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.etPwd = null;
    target.tvTocode = null;
    target.tv1 = null;
    target.tvTopwd = null;
    target.tv2 = null;
    target.tv_xy = null;
    target.tv_tips = null;
    target.etCdoe = null;
    target.llCode = null;
    target.llPwd = null;
    target.cb_xy = null;
    target.iv_login_bg = null;
    target.ll_pwd_foget = null;
    target.ivLoginLogo = null;
    target.tvGetCode = null;

    tvToCodeView.setOnClickListener(null);
    tvToCodeView = null;
    tvTopwdView.setOnClickListener(null);
    tvTopwdView = null;
    tvXyView.setOnClickListener(null);
    tvXyView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    tvRegistTelView.setOnClickListener(null);
    tvRegistTelView = null;

    // The base unbind runs last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
