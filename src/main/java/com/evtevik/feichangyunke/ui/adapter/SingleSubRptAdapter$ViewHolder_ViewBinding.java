/*
 * Connects a SingleSubRptAdapter.ViewHolder to its row views. The constructor finds four TextViews
 * by id inside source and assigns them to the holder's fields, and unbind sets those fields back
 * to null. A binding can be unbound only once.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class SingleSubRptAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SingleSubRptAdapter.ViewHolder target;

  @UiThread
  public SingleSubRptAdapter$ViewHolder_ViewBinding(SingleSubRptAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not a
    // TextView, and the quoted field name appears in the error message.
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_rate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_xl = Utils.findRequiredViewAsType(source, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    target.tv_hk = Utils.findRequiredViewAsType(source, R.id.tv_hk, "field 'tv_hk'", TextView.class);
  }

  @Override
  public void unbind() {
    SingleSubRptAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_content = null;
    target.tv_rate = null;
    target.tv_xl = null;
    target.tv_hk = null;
  }
}
