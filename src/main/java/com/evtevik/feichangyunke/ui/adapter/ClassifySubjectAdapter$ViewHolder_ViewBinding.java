/*
 * Binds the tv_name view of a ClassifySubjectAdapter row holder to its tvName field, and nulls
 * that field on unbind. A missing view or one of the wrong type makes findRequiredViewAsType
 * throw. Calling unbind twice throws IllegalStateException.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ClassifySubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassifySubjectAdapter.ViewHolder target;

  public ClassifySubjectAdapter$ViewHolder_ViewBinding(ClassifySubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassifySubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
