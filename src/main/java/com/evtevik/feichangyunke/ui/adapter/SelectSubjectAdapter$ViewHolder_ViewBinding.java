/*
 * Binds a SelectSubjectAdapter.ViewHolder to its row: the constructor finds the required text view
 * by id into tv_info, and unbind clears it and the target.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class SelectSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectSubjectAdapter.ViewHolder target;

  @UiThread
  public SelectSubjectAdapter$ViewHolder_ViewBinding(SelectSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.tv_info = null;
  }
}
