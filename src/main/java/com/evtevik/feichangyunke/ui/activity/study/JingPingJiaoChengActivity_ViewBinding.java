/*
 * Connects JingPingJiaoChengActivity's fields to the views found under a root view and routes
 * clicks on four of them to onViewClicked. Each clickable view gets a debouncing listener and is
 * also kept in a field of its own. That lets unbind detach the listeners after clearing the
 * activity's view fields. unbind may run only once, because it nulls target and a second call
 * throws.
 */
package com.evtevik.feichangyunke.ui.activity.study;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class JingPingJiaoChengActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binding as cleared.
   */
  private JingPingJiaoChengActivity target;

  /**
   * Clickable views are kept so that unbind can remove their listeners.
   */
  private View topbarRightIv1View;

  private View tvXkView;

  private View tvPeriodView;

  private View tvNjView;

  public JingPingJiaoChengActivity_ViewBinding(JingPingJiaoChengActivity target) {
    // Uses the window's decor view as the root for finding every bound view.
    this(target, target.getWindow().getDecorView());
  }

  public JingPingJiaoChengActivity_ViewBinding(JingPingJiaoChengActivity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // The debounced listener forwards the click to onViewClicked with the clicked view, which that
    // method switches on by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
    target.tv_xk = Utils.castView(view, R.id.tv_xk, "field 'tv_xk'", TextView.class);
    tvXkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_period, "field 'tv_period' and method 'onViewClicked'");
    target.tv_period = Utils.castView(view, R.id.tv_period, "field 'tv_period'", TextView.class);
    tvPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are bound to fields but get no click listener here.
    target.mlistview = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mlistview'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'onViewClicked'");
    target.tv_nj = Utils.castView(view, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    tvNjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JingPingJiaoChengActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.tv_xk = null;
    target.tv_period = null;
    target.mlistview = null;
    target.llEmpty = null;
    target.tv_nj = null;

    // Detaching listeners drops their references to the activity, so the views no longer call back
    // into it after unbinding.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;
    tvXkView.setOnClickListener(null);
    tvXkView = null;
    tvPeriodView.setOnClickListener(null);
    tvPeriodView = null;
    tvNjView.setOnClickListener(null);
    tvNjView = null;

    super.unbind();
  }
}
