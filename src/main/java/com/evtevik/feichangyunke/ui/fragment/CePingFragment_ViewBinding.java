/*
 * Connects the annotated fields of CePingFragment to views in its layout and sends clicks on the
 * three tab texts to onViewClicked. The constructor looks up each required view and fails with the
 * given description if one is missing or has the wrong type. unbind reverses this once, clearing
 * the fields and listeners, and a second call throws.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class CePingFragment_ViewBinding implements Unbinder {
  private CePingFragment target;

  /**
   * Kept so unbind can remove the click listeners set in the constructor.
   */
  private View tv1ClickView;
  private View tv2ClickView;
  private View tv3ClickView;

  public CePingFragment_ViewBinding(final CePingFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv_1, "field 'tv1'", TextView.class);
    tv1ClickView = view;
    // The debouncing listener ignores clicks that follow each other too quickly before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.v1 = Utils.findRequiredView(source, R.id.v_1, "field 'v1'");
    view = Utils.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv_2, "field 'tv2'", TextView.class);
    tv2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.v2 = Utils.findRequiredView(source, R.id.v_2, "field 'v2'");
    view = Utils.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv_3, "field 'tv3'", TextView.class);
    tv3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.v3 = Utils.findRequiredView(source, R.id.v_3, "field 'v3'");
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CePingFragment target = this.target;
    // A null target means unbind has already run; the field is cleared just below, so a repeat
    // call fails this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.v1 = null;
    target.tv2 = null;
    target.v2 = null;
    target.tv3 = null;
    target.v3 = null;
    target.ll1 = null;
    target.viewPager = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are now
    // null.
    tv1ClickView.setOnClickListener(null);
    tv1ClickView = null;
    tv2ClickView.setOnClickListener(null);
    tv2ClickView = null;
    tv3ClickView.setOnClickListener(null);
    tv3ClickView = null;
  }
}
