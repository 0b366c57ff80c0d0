/*
 * Connects WrongScreeningFragment's RecyclerView and empty-state layout to its fields by id,
 * throwing if either view is missing or mistyped. unbind clears both fields; a second unbind
 * throws, because the target reference is dropped the first time.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class WrongScreeningFragment_ViewBinding implements Unbinder {
  private WrongScreeningFragment target;

  public WrongScreeningFragment_ViewBinding(WrongScreeningFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WrongScreeningFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.llEmpty = null;
  }
}
