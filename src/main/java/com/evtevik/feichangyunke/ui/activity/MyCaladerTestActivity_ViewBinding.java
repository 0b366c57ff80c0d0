/*
 * Connects MyCaladerTestActivity to its layout. The title, date label and calendar view are looked
 * up by id and assigned to the activity, and fl_current gets a debounced listener that calls the
 * no-argument onViewClicked. unbind runs once, clearing those fields and the listener before the
 * base unbind.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity_ViewBinding;

public class MyCaladerTestActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MyCaladerTestActivity target;

  private View flCurrentView;

  @UiThread
  public MyCaladerTestActivity_ViewBinding(MyCaladerTestActivity target) {
    // Binds against the window's decor view, so the content view must already exist.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaladerTestActivity_ViewBinding(final MyCaladerTestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbarTitle, "field 'topbarTitle'", TextView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.fl_current, "method 'onViewClicked'");
    flCurrentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyCaladerTestActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.tvMonthDay = null;
    target.calendarView = null;

    // fl_current has no activity field, so its listener is removed through the stored view.
    flCurrentView.setOnClickListener(null);
    flCurrentView = null;

    super.unbind();
  }
}
