/*
 * Connects the activity's annotated fields to views found under a root view, and routes clicks on
 * the top-bar right text, the period text and the subject text to onViewClicked. The three
 * clickable views are kept here so that unbind can remove their listeners and clear the activity's
 * fields.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyTest2Activity_ViewBinding extends BaseActivity_ViewBinding {
  private MyTest2Activity target;

  private View topbarRightTextView;

  private View tvPeriodView;

  private View tvSubjectView;

  public MyTest2Activity_ViewBinding(MyTest2Activity target) {
    // With only an activity given, its window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public MyTest2Activity_ViewBinding(final MyTest2Activity target, View source) {
    super(target, source);

    this.target = target;

    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.topbar_right_text, "field 'topbar_right_text' and method 'onViewClicked'");
    // The same view is looked up once and used both as the field value and as the target for the
    // click listener.
    target.topbar_right_text = Utils.castView(view, R.id.topbar_right_text, "field 'topbar_right_text'", TextView.class);
    topbarRightTextView = view;
    // A debouncing listener, so repeated quick taps do not all reach onViewClicked, which switches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", LRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_period, "field 'tvPeriod' and method 'onViewClicked'");
    target.tvPeriod = Utils.castView(view, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    tvPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subject, "field 'tvSubject' and method 'onViewClicked'");
    target.tvSubject = Utils.castView(view, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    tvSubjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTest2Activity target = this.target;
    // Unbinding works only once, and a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbar_right_text = null;
    target.recyclerView = null;
    target.tvPeriod = null;
    target.tvSubject = null;

    // The listeners are removed so the views no longer call back into the activity after
    // unbinding.
    topbarRightTextView.setOnClickListener(null);
    topbarRightTextView = null;
    tvPeriodView.setOnClickListener(null);
    tvPeriodView = null;
    tvSubjectView.setOnClickListener(null);
    tvSubjectView = null;

    super.unbind();
  }
}
