/*
 * Links MyTestActivity's view fields to views found by id and sends clicks on the title-bar text
 * and the stage, subject and grade labels to onViewClicked. The constructor binds the base-class
 * fields, then looks up each view and keeps the clickable ones so their listeners can be removed
 * later. unbind clears the activity's fields and those listeners and may run only once per
 * instance.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTestActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View topbarRightTextBinding;

  private View tvPeriodBinding;

  private View tvSubjectBinding;

  private View tvNjBinding;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window.
   */
  public MyTestActivity_ViewBinding(MyTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyTestActivity_ViewBinding(final MyTestActivity target, View source) {
    // Base-class fields are bound before this class's own fields.
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbarTitle, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextBinding = view;
    // ButterKnife's debouncing listener ignores a click that comes in right after another one, so
    // a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_period, "field 'tvPeriod' and method 'onViewClicked'");
    target.tvPeriod = Utils.castView(view, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    tvPeriodBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    tvSubjectBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nj, "field 'tv_nj' and method 'onViewClicked'");
    target.tv_nj = Utils.castView(view, R.id.tv_nj, "field 'tv_nj'", TextView.class);
    tvNjBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTestActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;
    target.tvPeriod = null;
    target.tvSubject = null;
    target.tv_nj = null;

    topbarRightTextBinding.setOnClickListener(null);
    topbarRightTextBinding = null;
    tvPeriodBinding.setOnClickListener(null);
    tvPeriodBinding = null;
    tvSubjectBinding.setOnClickListener(null);
    tvSubjectBinding = null;
    tvNjBinding.setOnClickListener(null);
    tvNjBinding = null;

    // This class clears its own fields and listeners before the base class unbinds its part.
    super.unbind();
  }
}
