/*
 * Binds the list and the empty view from the fragment's layout into its fields and forwards
 * debounced taps on the empty view to onViewClicked. unbind reverses this and may run only once.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;

public class FinishClassldFragment_ViewBinding implements Unbinder {
  private FinishClassldFragment target;

  private View llEmptyView;

  public FinishClassldFragment_ViewBinding(final FinishClassldFragment target, View source) {
    this.target = target;

    View view;
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mlistview'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // The empty view is also kept here so that unbind can detach its listener after the fragment's
    // field has been cleared.
    llEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FinishClassldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlistview = null;
    target.llEmpty = null;

    llEmptyView.setOnClickListener(null);
    llEmptyView = null;
  }
}
