/*
 * Binds BaseActivity's mToolbar to the common_toolbar view and clears it again on unbind, which
 * may run only once.
 */
package com.evtevik.feichangyunke.ui.base;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without an explicit source view, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // An optional lookup: a layout lacking common_toolbar leaves mToolbar null instead of failing.
    target.mToolbar = Utils.findOptionalViewAsType(source, R.id.common_toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    BaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
