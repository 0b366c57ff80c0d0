/*
 * Binds a ReprotQuesAdapter.ViewHolder to its row: the constructor finds the required info and
 * count text views by id and stores them in tvInfo and tvCount. unbind nulls both fields and the
 * target.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ReprotQuesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReprotQuesAdapter.ViewHolder target;

  @UiThread
  public ReprotQuesAdapter$ViewHolder_ViewBinding(ReprotQuesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReprotQuesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so an unbind after the first one fails on the null
    // check.
    this.target = null;

    target.tvInfo = null;
    target.tvCount = null;
  }
}
