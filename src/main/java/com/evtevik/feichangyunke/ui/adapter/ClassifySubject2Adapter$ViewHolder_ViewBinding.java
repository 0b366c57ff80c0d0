/*
 * Binds the tv_name view of a ClassifySubject2Adapter row holder to its tvName field, and clears
 * that field on unbind. findRequiredViewAsType throws when the view is missing or of another type.
 * unbind may run only once; a second call throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ClassifySubject2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifySubject2Adapter.ViewHolder target;

  public ClassifySubject2Adapter$ViewHolder_ViewBinding(ClassifySubject2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifySubject2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
