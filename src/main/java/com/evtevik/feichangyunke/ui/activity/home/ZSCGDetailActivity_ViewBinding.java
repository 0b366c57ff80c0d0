/*
 * Binds ZSCGDetailActivity's top-bar views, question counter, type label, pager and container into
 * its fields, and routes taps on the top-bar right icon to its onViewClicked. unbind() nulls those
 * fields, removes that single listener and then releases the base bindings. A second unbind() call
 * throws.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;
import com.evtevik.feichangyunke.ui.weight.NoScrollViewPager;

public class ZSCGDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZSCGDetailActivity target;

  /**
   * Kept only so unbind() can detach the click listener from the icon.
   */
  private View topbarRightIv1View;

  @UiThread
  public ZSCGDetailActivity_ViewBinding(ZSCGDetailActivity target) {
    // Binds against the decor view, so lookups cover the activity's entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZSCGDetailActivity_ViewBinding(final ZSCGDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    target.topbar_right_text = Utils.findRequiredViewAsType(source, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    topbarRightIv1View = view;
    // The debounced listener collapses rapid repeat taps, so one burst calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_qustype = Utils.findRequiredViewAsType(source, R.id.tv_qustype, "field 'tv_qustype'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // The pager field is named viewPager, but it is looked up by the id vp.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZSCGDetailActivity target = this.target;
    // The target is cleared before the fields, so any repeated call is rejected up front.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.topbar_right_iv1 = null;
    target.tv_qustype = null;
    target.tv_count = null;
    target.viewPager = null;
    target.ll = null;

    // Removing the listener drops the views' reference to the activity captured by the anonymous
    // class.
    topbarRightIv1View.setOnClickListener(null);
    topbarRightIv1View = null;

    super.unbind();
  }
}
