/*
 * Binds the top bar title view of CopyActivity from the given root view, or from the window's
 * decor view in the one-argument constructor. On unbind it clears that field and then lets the
 * base binding clean up its own fields.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class CopyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CopyActivity target;

  public CopyActivity_ViewBinding(CopyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CopyActivity_ViewBinding(CopyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    CopyActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;

    super.unbind();
  }
}
