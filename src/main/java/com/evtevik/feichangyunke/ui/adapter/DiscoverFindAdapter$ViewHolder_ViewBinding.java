/*
 * Binds a DiscoverFindAdapter cell's label, image and LinearLayout container from the item layout,
 * and unbind clears them again. Each id is a required lookup, so a layout lacking one fails when
 * the binding is created.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class DiscoverFindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverFindAdapter.ViewHolder target;

  public DiscoverFindAdapter$ViewHolder_ViewBinding(DiscoverFindAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverFindAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.iv = null;
    target.ll = null;
  }
}
