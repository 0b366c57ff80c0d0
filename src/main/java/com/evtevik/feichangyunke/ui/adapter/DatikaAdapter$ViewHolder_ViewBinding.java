/*
 * Binds the tv_info TextView and the ll LinearLayout of a DatikaAdapter row holder to the tvInfo
 * and ll fields. findRequiredViewAsType throws when either view is missing or of another type.
 * unbind nulls both fields and may run only once; a second call throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class DatikaAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DatikaAdapter.ViewHolder target;

  public DatikaAdapter$ViewHolder_ViewBinding(DatikaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DatikaAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInfo = null;
    target.ll = null;
  }
}
