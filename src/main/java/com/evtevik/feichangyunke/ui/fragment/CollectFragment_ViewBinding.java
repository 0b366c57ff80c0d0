/*
 * Looks up CollectFragment's list and empty view in the inflated layout, and routes empty-view
 * clicks to onViewClicked through a debouncing listener. unbind clears those fields and removes
 * the listener.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  /**
   * Kept so that unbind can remove the click listener from the empty view.
   */
  private View view7f0800e3;

  public CollectFragment_ViewBinding(final CollectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if rv is missing from the layout or has another type.
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mlistview'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_empty, "field 'llEmpty' and method 'onViewClicked'");
    target.llEmpty = Utils.castView(view, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view7f0800e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mlistview = null;
    target.llEmpty = null;

    view7f0800e3.setOnClickListener(null);
    view7f0800e3 = null;
  }
}
