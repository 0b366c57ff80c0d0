/*
 * Connects JingangChildAdapter.ViewHolder's iv image and ll container to views in an inflated row
 * and nulls them on unbind.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class JingangChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JingangChildAdapter.ViewHolder target;

  @UiThread
  public JingangChildAdapter$ViewHolder_ViewBinding(JingangChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row, so both views are required.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingangChildAdapter.ViewHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.ll = null;
  }
}
