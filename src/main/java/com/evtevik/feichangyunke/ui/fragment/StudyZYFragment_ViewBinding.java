/*
 * Binds StudyZYFragment's views and click handler. The constructor looks up each required view by
 * id in the inflated layout and assigns it to the fragment's field, throwing if a view is missing
 * or has the wrong type. It also wires tv_current_day to onViewClicked through a debouncing
 * listener. unbind reverses all of this and can run only once per binding.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.weight.CustomSwipeRefreshLayout;

public class StudyZYFragment_ViewBinding implements Unbinder {
  private StudyZYFragment target;

  /**
   * Keeps the clickable view so that unbind can detach its listener.
   */
  private View view7f0a049f;

  public StudyZYFragment_ViewBinding(final StudyZYFragment target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.myCalendarView = Utils.findRequiredViewAsType(source, R.id.myCalendarView, "field 'myCalendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_current_day, "method 'onViewClicked'");
    view7f0a049f = view;
    // The debouncing listener ignores further taps until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StudyZYFragment target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views once they are gone.
    target.rv = null;
    target.tvMonthDay = null;
    target.myCalendarView = null;
    target.calendarLayout = null;
    target.swipeRefresh = null;

    view7f0a049f.setOnClickListener(null);
    view7f0a049f = null;
  }
}
