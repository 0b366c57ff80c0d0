/*
 * Connects StudyFragment to its inflated layout. The constructor looks up the pager and three text
 * views by id and stores them in the fragment's fields. It routes clicks on the three text views
 * to the fragment's single onViewClicked handler. The clicked views are also held here so unbind
 * can detach their listeners and drop every reference; after that the binding cannot be used
 * again.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevik.feichangyunke.R;

public class StudyFragment_ViewBinding implements Unbinder {
  private StudyFragment target;

  private View view7f0900ab;

  private View view7f0900cd;

  private View view7f090110;

  public StudyFragment_ViewBinding(final StudyFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // findRequiredView fails at bind time if the id is absent, so the layout must contain each of
    // these views. Each clickable view is kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_kb, "field 'tvKb' and method 'onViewClicked'");
    target.tvKb = Utils.castView(view, R.id.tv_kb, "field 'tvKb'", TextView.class);
    view7f0900ab = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zy, "field 'tvZy' and method 'onViewClicked'");
    target.tvZy = Utils.castView(view, R.id.tv_zy, "field 'tvZy'", TextView.class);
    view7f0900cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'onViewClicked'");
    target.tv_history = Utils.castView(view, R.id.tv_history, "field 'tv_history'", TextView.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyFragment target = this.target;
    // A second call to unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tvKb = null;
    target.tvZy = null;
    target.tv_history = null;

    view7f0900ab.setOnClickListener(null);
    view7f0900ab = null;
    view7f0900cd.setOnClickListener(null);
    view7f0900cd = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
  }
}
