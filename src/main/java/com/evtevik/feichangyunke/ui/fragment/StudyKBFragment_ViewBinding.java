/*
 * Connects StudyKBFragment to its layout. The constructor fills the fragment's two lists, date
 * label, calendar, calendar layout and refresh container from the view tree. It wires clicks on
 * the more and current-day views to onViewClicked. Those two views are kept here only so unbind
 * can remove their listeners. Unbind then nulls every field, and a second call throws.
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

public class StudyKBFragment_ViewBinding implements Unbinder {
  private StudyKBFragment target;

  private View viewf0900cf04;

  private View view7f0900ac;

  public StudyKBFragment_ViewBinding(final StudyKBFragment target, View source) {
    this.target = target;

    View view;
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv2'", RecyclerView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.myCalendarView = Utils.findRequiredViewAsType(source, R.id.myCalendarView, "field 'myCalendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", CustomSwipeRefreshLayout.class);
    // These views have no field in the fragment, only the click handler, so this binding holds the
    // sole reference used later to detach the listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    viewf0900cf04 = view;
    // Clicks pass through the debouncing listener and arrive at onViewClicked, which tells the two
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_current_day, "method 'onViewClicked'");
    view7f0900ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyKBFragment target = this.target;
    // target doubles as the bound flag: it is null after the first unbind, so a repeat call fails
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv1 = null;
    target.rv2 = null;
    target.tvMonthDay = null;
    target.myCalendarView = null;
    target.calendarLayout = null;
    target.swipeRefresh = null;

    viewf0900cf04.setOnClickListener(null);
    viewf0900cf04 = null;
    view7f0900ac.setOnClickListener(null);
    view7f0900ac = null;
  }
}
