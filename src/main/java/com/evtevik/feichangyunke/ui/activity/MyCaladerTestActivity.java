/*
 * Shows a calendar with custom month and week cell views, limited to dates from 1 January 1990
 * through today, plus a label with the selected month and day. initViewsAndEvents configures the
 * view, shows today's date in the label and marks the 3rd of the current month through
 * getSchemeCalendar. Selecting a date updates the label, and tapping fl_current scrolls back to
 * today.
 */
package com.evtevik.feichangyunke.ui.activity;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.weight.IndexMonthView;
import com.evtevik.feichangyunke.ui.weight.IndexWeekView;

import java.util.HashMap;
import java.util.Map;

public class MyCaladerTestActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.topbarTitle)
    TextView topbarTitle;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("名校题库");
        calendarView.setMonthView(IndexMonthView.class);
        calendarView.setWeekView(IndexWeekView.class);

//设置日期点击事件
        calendarView.setOnCalendarSelectListener(this);
        // Dates after today fall outside the range; selecting one reaches onCalendarOutOfRange,
        // which does nothing.
        calendarView.setRange(1990, 1, 1, calendarView.getCurYear(), calendarView.getCurMonth(), calendarView.getCurDay());

        // The label puts the month before the day with no padding, e.g. March 5 shows "3月5日".
        tvMonthDay.setText(calendarView.getCurMonth() + "月" + calendarView.getCurDay() + "日");
        int mYear = calendarView.getCurYear();
        int mMonth = calendarView.getCurMonth();
        // Existing marks are cleared first, so only the day added below is marked.
        calendarView.clearSchemeDate();//清除标记

        Map<String, Calendar> schemes = new HashMap<String, Calendar>();
        // The returned Calendar is not kept; the call matters for registering the marked day with
        // calendarView.
        getSchemeCalendar(mYear, mMonth, 3, 0xFFFF7733, "加");

    }

    /**
     * 设置自定义标记
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        // Builds one day carrying six schemes, five fixed colour and text pairs plus the caller's
        // pair, and registers it through addSchemeDate before returning it.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
//      日历本文的设置颜色是 addScheme(int color, String text)
        calendar.addScheme(0xFF13ACF0, "啊");
        calendar.addScheme(0xFFFF0000, "哦");
        calendar.addScheme(0xFF00FF00, "哦");
        calendar.addScheme(0xFF0000FF, "哈");
        calendar.addScheme(0xFF00FFFF, "乎");

        calendar.addScheme(color, text);
        calendarView.addSchemeDate(calendar);

        return calendar;
    }
//  设置自定义标记
    private Calendar getSchemeCalendar2(int year, int month, int day, int color, String text) {
        // Unlike getSchemeCalendar, this only builds and returns the day; it does not register it
        // with calendarView.
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
//      日历本文的设置颜色是 setSchemeColor(int color)
        calendar.setSchemeColor(color);
//      日历本文的设置名字是setScheme(String text)
        calendar.setScheme("哈");
        calendar.addScheme(0xFFFF0000, "哦");
        calendar.setScheme(text);
        return calendar;
    }


    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_caladertest;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ButterKnife binding attaches the fields and the fl_current click handler after
        // super.onCreate.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fl_current)
    public void onViewClicked() {
        calendarView.scrollToCurrent();
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Uses the same month-then-day format as the initial label, e.g. selecting July 4 shows
        // "7月4日".
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
    }
}
