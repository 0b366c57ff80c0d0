/*
 * Connects the cb_type text view of a WrongScreeningListAdapter row holder to its layout view, and
 * clears it again on unbind, which may run only once.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongScreeningListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WrongScreeningListAdapter.ViewHolder target;

  public WrongScreeningListAdapter$ViewHolder_ViewBinding(WrongScreeningListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row layout has no cb_type view of this type, so the
    // layout must contain it.
    target.cb_type = Utils.findRequiredViewAsType(source, R.id.cb_type, "field 'cb_type'", TextView.class);
  }

  @Override
  public void unbind() {
    WrongScreeningListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb_type = null;
  }
}
