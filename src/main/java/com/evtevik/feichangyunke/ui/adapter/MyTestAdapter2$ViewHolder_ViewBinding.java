/*
 * Binds the title, time and score views and the nested RecyclerView of a MyTestAdapter2.ViewHolder
 * from its row view, and releases them again on unbind. ButterKnife.bind in the ViewHolder
 * constructor creates this binding.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class MyTestAdapter2$ViewHolder_ViewBinding implements Unbinder {
  private MyTestAdapter2.ViewHolder target;

  public MyTestAdapter2$ViewHolder_ViewBinding(MyTestAdapter2.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the field
    // name goes into the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyTestAdapter2.ViewHolder target = this.target;
    // unbind works once; it clears target first, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the holder's references to the row's views.
    target.tv_title = null;
    target.tv_time = null;
    target.tv_score = null;
    target.recyclerView = null;
  }
}
