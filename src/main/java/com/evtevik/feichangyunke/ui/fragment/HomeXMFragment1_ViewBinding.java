/*
 * Attaches a debounced click listener to each of the eight entry views of HomeXMFragment1, all
 * forwarding to its onViewClicked, and removes them again in unbind. None of these views is stored
 * in the fragment, so the binder keeps its own reference to each one, and unbind clears only
 * those. Calling unbind a second time throws.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class HomeXMFragment1_ViewBinding implements Unbinder {
  private HomeXMFragment1 target;

  /**
   * One reference per entry view, needed only so that unbind can detach the listener set on it.
   */
  private View tvHome1View;
  private View tvHome2View;
  private View tvHome3View;
  private View tvHome4View;
  private View tvHome5View;
  private View tvHome6View;
  private View tvHome7View;
  private View tvHome8View;

  public HomeXMFragment1_ViewBinding(final HomeXMFragment1 target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id; the message names onViewClicked as the method
    // that needed the view.
    view = Utils.findRequiredView(source, R.id.tv_home_1, "method 'onViewClicked'");
    tvHome1View = view;
    // All eight listeners call the same method; the fragment's switch on the view id decides the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_2, "method 'onViewClicked'");
    tvHome2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_3, "method 'onViewClicked'");
    tvHome3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_4, "method 'onViewClicked'");
    tvHome4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_5, "method 'onViewClicked'");
    tvHome5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_6, "method 'onViewClicked'");
    tvHome6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_7, "method 'onViewClicked'");
    tvHome7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_8, "method 'onViewClicked'");
    tvHome8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // There are no fragment fields to clear here, so only the target reference and the listeners
    // are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener also drops its hold on the fragment, since every anonymous listener
    // captures the constructor's target parameter.
    tvHome1View.setOnClickListener(null);
    tvHome1View = null;
    tvHome2View.setOnClickListener(null);
    tvHome2View = null;
    tvHome3View.setOnClickListener(null);
    tvHome3View = null;
    tvHome4View.setOnClickListener(null);
    tvHome4View = null;
    tvHome5View.setOnClickListener(null);
    tvHome5View = null;
    tvHome6View.setOnClickListener(null);
    tvHome6View = null;
    tvHome7View.setOnClickListener(null);
    tvHome7View = null;
    tvHome8View.setOnClickListener(null);
    tvHome8View = null;
  }
}
