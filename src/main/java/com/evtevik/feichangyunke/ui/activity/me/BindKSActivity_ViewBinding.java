/*
 * Sets BindKSActivity's title field from the root view (the decor view by default) and clears it
 * on unbind. Only the first unbind call is allowed.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class BindKSActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BindKSActivity target;

  public BindKSActivity_ViewBinding(BindKSActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindKSActivity_ViewBinding(BindKSActivity target, View source) {
    super(target, source);

    this.target = target;

    // This throws if topbar_title is missing from the layout or is not a TextView.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    BindKSActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;

    super.unbind();
  }
}
