/*
 * Connects JingangquAdapter.ViewHolder's rv field to the nested RecyclerView in an inflated row
 * and clears it on unbind.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class JingangquAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JingangquAdapter.ViewHolder target;

  @UiThread
  public JingangquAdapter$ViewHolder_ViewBinding(JingangquAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with id rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JingangquAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.rv = null;
  }
}
