/*
 * Connects a ZJFragment to its inflated view: the constructor looks up the three views the
 * fragment holds and routes clicks on the update view to onViewClicked through a debouncing
 * listener, and unbind clears both again.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class ZJFragment_ViewBinding implements Unbinder {
  private ZJFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f0a0534;

  public ZJFragment_ViewBinding(final ZJFragment target, View source) {
    this.target = target;

    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvSx = Utils.findRequiredViewAsType(source, R.id.tv_sx, "field 'tvSx'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mListView'", RecyclerView.class);
    view7f0a0534 = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    view7f0a0534.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZJFragment target = this.target;
    // A second unbind throws, because the first one sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTips = null;
    target.tvSx = null;
    target.mListView = null;

    view7f0a0534.setOnClickListener(null);
    view7f0a0534 = null;
  }
}
