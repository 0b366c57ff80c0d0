/*
 * Looks up FindFragment's RecyclerView and wires ll_1 through ll_4 to its onViewClicked through
 * debouncing click listeners. Each of those views is kept in a field so that unbind can detach its
 * listener. unbind clears the target, rv and the four view fields, and throws if called a second
 * time.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View view7f080116;

  private View view7f080117;

  private View view7f080118;

  private View view7f080119;

  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if rv is absent from the layout or is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    view7f080116 = view;
    // All four listeners call the same method, and it tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClicked'");
    view7f080118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
    view7f080119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FindFragment target = this.target;
    // The first unbind nulls target, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only rv is a fragment field. ll_1 to ll_4 are held here only so their listeners can be
    // removed.
    target.rv = null;

    view7f080116.setOnClickListener(null);
    view7f080116 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f080118.setOnClickListener(null);
    view7f080118 = null;
    view7f080119.setOnClickListener(null);
    view7f080119 = null;
  }
}
