/*
 * Connects HistoryKBActivity's annotated fields to views under a root view and routes clicks on
 * the four filter and icon views to onViewClicked; unbind undoes all of this. The constructor
 * needs the activity's content view to be in place, because ButterKnife's findRequiredView throws
 * when a view id is absent, and unbind may be called only once.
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

public class HistoryKBActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private HistoryKBActivity target;

  /**
   * Each view that was given a click listener is kept here so unbind can detach that listener.
   */
  private View view7f0a03db;

  private View view7f0a0547;

  private View view7f0a04d3;

  private View view7f0a0516;

  public HistoryKBActivity_ViewBinding(HistoryKBActivity target) {
    // Uses the window's decor view as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryKBActivity_ViewBinding(final HistoryKBActivity target, View source) {
    // The base binding runs first with the same target and root.
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    // For clickable views the raw View is kept and cast separately, because the same view needs
    // both the typed field and a listener.
    view = Utils.findRequiredView(source, R.id.topbar_right_iv1, "field 'topbar_right_iv1' and method 'onViewClicked'");
    target.topbar_right_iv1 = Utils.castView(view, R.id.topbar_right_iv1, "field 'topbar_right_iv1'", ImageView.class);
    view7f0a03db = view;
    // ButterKnife's debouncing listener passes the clicked view to onViewClicked, which switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", LRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xk, "field 'tv_xk' and method 'onViewClicked'");
    target.tv_xk = Utils.castView(view, R.id.tv_xk, "field 'tv_xk'", TextView.class);
    view7f0a0547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kc, "field 'tv_kc' and method 'onViewClicked'");
    target.tv_kc = Utils.castView(view, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    view7f0a04d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sj, "field 'tv_sj' and method 'onViewClicked'");
    target.tv_sj = Utils.castView(view, R.id.tv_sj, "field 'tv_sj'", TextView.class);
    view7f0a0516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryKBActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_iv1 = null;
    target.rv = null;
    target.llEmpty = null;
    target.tv_xk = null;
    target.tv_kc = null;
    target.tv_sj = null;

    // Listeners are removed so these views no longer reference the activity through their
    // anonymous click handlers.
    view7f0a03db.setOnClickListener(null);
    view7f0a03db = null;
    view7f0a0547.setOnClickListener(null);
    view7f0a0547 = null;
    view7f0a04d3.setOnClickListener(null);
    view7f0a04d3 = null;
    view7f0a0516.setOnClickListener(null);
    view7f0a0516 = null;

    // The base bindings are released last.
    super.unbind();
  }
}
