/*
 * Connects an XuexiFLAdapter row holder to five views looked up by id in the row view: the name
 * text, two plain views, the nested RecyclerView and the clickable LinearLayout. unbind clears
 * them and the stored target.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class XuexiFLAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XuexiFLAdapter.ViewHolder target;

  public XuexiFLAdapter$ViewHolder_ViewBinding(XuexiFLAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // line and v_1 are fetched without a cast because their fields are plain View. A missing id
    // still throws.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.v_1 = Utils.findRequiredView(source, R.id.v_1, "field 'v_1'");
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    XuexiFLAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, since target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.line = null;
    target.v_1 = null;
    target.rv = null;
    target.ll = null;
  }
}
