/*
 * Binds a ReportInfoAdapter.ViewHolder to its row: the constructor finds the required text view by
 * id and stores it in tv_info, and unbind clears both that field and the held target.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ReportInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportInfoAdapter.ViewHolder target;

  @UiThread
  public ReportInfoAdapter$ViewHolder_ViewBinding(ReportInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportInfoAdapter.ViewHolder target = this.target;
    // Once unbind has run the target is null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_info = null;
  }
}
