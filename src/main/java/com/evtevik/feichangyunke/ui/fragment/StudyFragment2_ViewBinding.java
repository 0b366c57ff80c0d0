/*
 * Connects StudyFragment2 to its inflated layout. The constructor looks up each id in source,
 * stores the views into the fragment's fields, and gives each of the twelve ids named in
 * onViewClicked's annotation a click listener that forwards to that method. Every view given a
 * listener is also kept in a private field so unbind can detach it. unbind clears the fragment's
 * fields and the listeners, and it can succeed only once per binding.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class StudyFragment2_ViewBinding implements Unbinder {
  /**
   * The bound fragment. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private StudyFragment2 target;

  /**
   * Each view that receives a listener is kept here so unbind can remove its listener.
   * rlMyHomeWork and rlMyTest are additionally stored in fields of the fragment.
   */
  private View rlMyHomeWorkView;
  private View rlMyTestView;
  private View tvTjMoreView;
  private View ll1View;
  private View ll2View;
  private View ll3View;
  private View ll4View;
  private View ll5View;
  private View ll6View;
  private View ll7View;
  private View ll8View;
  private View ll9View;

  public StudyFragment2_ViewBinding(final StudyFragment2 target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws an IllegalStateException naming the field when the id is missing from the
    // layout. A view of the wrong type fails the cast with a message built from the same
    // description.
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.sp_school = Utils.findRequiredViewAsType(source, R.id.sp_school, "field 'sp_school'", AppCompatSpinner.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tv_school'", TextView.class);
    target.rvHomePageList = Utils.findRequiredViewAsType(source, R.id.rvHomePageList, "field 'rvHomePageList'", RecyclerView.class);
    target.clLearnPlan = Utils.findRequiredViewAsType(source, R.id.clLearnPlan, "field 'clLearnPlan'", ConstraintLayout.class);
    target.rvLearnList = Utils.findRequiredViewAsType(source, R.id.rvLearnList, "field 'rvLearnList'", RecyclerView.class);
    target.llOther = Utils.findRequiredViewAsType(source, R.id.llOther, "field 'llOther'", LinearLayout.class);
    target.llYunKe = Utils.findRequiredViewAsType(source, R.id.llYunKe, "field 'llYunKe'", LinearLayout.class);
    // rlMyHomeWork is both a field and a click target. It is looked up once and then cast, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rlMyHomeWork, "field 'rlMyHomeWork' and method 'onViewClicked'");
    target.rlMyHomeWork = Utils.castView(view, R.id.rlMyHomeWork, "field 'rlMyHomeWork'", RelativeLayout.class);
    rlMyHomeWorkView = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks on any bound view until the
    // main thread runs the reset posted by the last accepted click. A quick double tap therefore
    // opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyTest, "field 'rlMyTest' and method 'onViewClicked'");
    target.rlMyTest = Utils.castView(view, R.id.rlMyTest, "field 'rlMyTest'", RelativeLayout.class);
    rlMyTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLearnTop = Utils.findRequiredViewAsType(source, R.id.ivLearnTop, "field 'ivLearnTop'", ImageView.class);
    target.ivExam = Utils.findRequiredViewAsType(source, R.id.ivExam, "field 'ivExam'", ImageView.class);
    target.ivHomeWork = Utils.findRequiredViewAsType(source, R.id.ivHomeWork, "field 'ivHomeWork'", ImageView.class);
    // tv_tj_more and ll_1 to ll_9 have no field in the fragment. They are only found, remembered
    // here and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_tj_more, "method 'onViewClicked'");
    tvTjMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onViewClicked'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onViewClicked'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onViewClicked'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_4, "method 'onViewClicked'");
    ll4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_5, "method 'onViewClicked'");
    ll5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_6, "method 'onViewClicked'");
    ll6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_7, "method 'onViewClicked'");
    ll7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_8, "method 'onViewClicked'");
    ll8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_9, "method 'onViewClicked'");
    ll9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second call reaches the check
    // and throws.
    StudyFragment2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the fragment keeps no reference to views of a destroyed layout.
    target.rv2 = null;
    target.sp_school = null;
    target.tv_school = null;
    target.rvHomePageList = null;
    target.clLearnPlan = null;
    target.rvLearnList = null;
    target.llOther = null;
    target.llYunKe = null;
    target.rlMyHomeWork = null;
    target.rlMyTest = null;
    target.ivLearnTop = null;
    target.ivExam = null;
    target.ivHomeWork = null;

    // Each listener holds the fragment. Removing it stops a view that is still referenced
    // elsewhere from calling onViewClicked after unbinding.
    rlMyHomeWorkView.setOnClickListener(null);
    rlMyHomeWorkView = null;
    rlMyTestView.setOnClickListener(null);
    rlMyTestView = null;
    tvTjMoreView.setOnClickListener(null);
    tvTjMoreView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
    ll4View.setOnClickListener(null);
    ll4View = null;
    ll5View.setOnClickListener(null);
    ll5View = null;
    ll6View.setOnClickListener(null);
    ll6View = null;
    ll7View.setOnClickListener(null);
    ll7View = null;
    ll8View.setOnClickListener(null);
    ll8View = null;
    ll9View.setOnClickListener(null);
    ll9View = null;
  }
}
