/*
 * Assigns MsgCenterActivity's title text, LRecyclerView and empty-state layout from views found by
 * id, using the window's decor view when no root view is given. No listeners are attached here, so
 * unbind only nulls the three fields before the superclass clears its own bindings.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MsgCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MsgCenterActivity target;

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgCenterActivity_ViewBinding(MsgCenterActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgCenterActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here instead of clearing
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.rv = null;
    target.llEmpty = null;

    super.unbind();
  }
}
