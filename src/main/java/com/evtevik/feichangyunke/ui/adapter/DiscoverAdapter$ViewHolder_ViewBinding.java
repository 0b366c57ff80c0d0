/*
 * Binds the one nested RecyclerView of a DiscoverAdapter page holder, looking up R.id.rv in the
 * item view, and unbind later clears that field so the holder no longer points at the view.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class DiscoverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverAdapter.ViewHolder target;

  public DiscoverAdapter$ViewHolder_ViewBinding(DiscoverAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
  }
}
