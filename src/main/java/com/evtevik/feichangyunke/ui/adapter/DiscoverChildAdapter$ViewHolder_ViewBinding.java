/*
 * Binds the four views of a DiscoverChildAdapter icon cell from the item layout. These are the
 * label, the red-dot marker, the icon and the RelativeLayout container. unbind nulls all four
 * fields again. Each lookup is required, so a layout missing one of these ids fails when the
 * binding is built.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class DiscoverChildAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscoverChildAdapter.ViewHolder target;

  public DiscoverChildAdapter$ViewHolder_ViewBinding(DiscoverChildAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.point = Utils.findRequiredViewAsType(source, R.id.point, "field 'point'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverChildAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, because the target reference is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.point = null;
    target.iv = null;
    target.ll = null;
  }
}
