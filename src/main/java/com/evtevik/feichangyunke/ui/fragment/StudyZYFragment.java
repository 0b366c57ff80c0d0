/*
 * Shows a calendar of assigned practice work, with the list of work for the selected day
 * underneath. Selecting a day goes through onCalendarSelect. It either serves that day from the
 * cached month response in workCalendarEntry, or posts the date through getWorkCalendarData. A
 * successful response fills the adapter, and setWorkCalendarData marks each day that has work.
 * Pull-to-refresh, event code 106, and returns from the practice screens (request codes 256 and
 * 257) all reload the currently selected day. The month field and workCalendarEntry together form
 * the cache, and they are reset together when the month changes.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.PracticeReportActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.study.WorkDetailActivity;
import com.evtevik.feichangyunke.ui.adapter.StudyWorkAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.weight.CustomSwipeRefreshLayout;
import com.evtevik.feichangyunke.ui.weight.IndexMonthView;
import com.evtevik.feichangyunke.ui.weight.IndexWeekView;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment registers itself as the calendar's selection listener, so each day selection the
 * calendar reports flows through onCalendarSelect.
 */
public class StudyZYFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;
    @BindView(R.id.myCalendarView)
    CalendarView myCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.swipeRefresh)
    CustomSwipeRefreshLayout swipeRefresh;

    StudyWorkAdapter adapter;
    /**
     * Holds the last parsed month response. Its list is indexed by day of month minus one, and it
     * is null after a month change until the new response arrives.
     */
    WorkCalendarEntry workCalendarEntry;
    /**
     * Month number, as a string, whose data workCalendarEntry holds. It starts empty, so the first
     * selection always fetches.
     */
    String month="";

    @Override
    protected void initViewsAndEvents() {
        // The header shows today's month and day, e.g. 3月7日, until a selection replaces it.
        tvMonthDay.setText(myCalendarView.getCurMonth() + "月" + myCalendarView.getCurDay() + "日");
        myCalendarView.setOnCalendarSelectListener(this);
        myCalendarView.setWeekView(IndexWeekView.class);
        myCalendarView.setMonthView(IndexMonthView.class);
        // The selectable range runs from the first day of 2000 up to the current day number in the
        // month after the current one, because the end month is pushed one ahead.
        myCalendarView.setRange(2000, 1, 1, myCalendarView.getCurYear(), myCalendarView.getCurMonth()+1, myCalendarView.getCurDay());

        adapter = new StudyWorkAdapter(mContext, mScreenWidth);
        // Item taps dispatch on examinationType: "2" opens the chapter question list under request
        // 256, "3" opens the web detail page under request 257, and any other type does nothing.
        adapter.setOnItemClickListener(new StudyWorkAdapter.OnClick() {
            @Override
            public void onClick(int postion) {
                WorkCalendarEntry entry = adapter.getList().get(postion);
                String type = entry.examinationType;
                String id = entry.examinationId;
                if (type.equals("2")) {//章节
                    Bundle bundle = new Bundle();
                    bundle.putString("chapterId", id);
                    bundle.putString("type", "2");
                    bundle.putString("title", "在线练习");
                    readyGoForResult(QuestionListActivity.class, 256, bundle);
                } else if (type.equals("3")) {
                    Bundle bundle = new Bundle();
                    // The detail URL carries the login token and the exam id as query parameters,
                    // e.g. URL_MSGDETAILHTML?token=T&examinationId=42.
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s", ApiConstants.URL_MSGDETAILHTML, MyApplication.TOKEN, id));
                    bundle.putString("BUNDLE_KEY_TITLE", "练习");
                    bundle.putString("isFinish", entry.isFinish);
                    bundle.putString("examinationId", entry.examinationId);
                    readyGoForResult(WorkDetailActivity.class, 257, bundle);
                }
            }

            // Report taps on chapter work open the report only when isFinish is "1". Type "3"
            // opens the same detail page as a normal tap.
            @Override
            public void onReport(int postion) {
                WorkCalendarEntry entry = adapter.getList().get(postion);
                String type = entry.examinationType;
                String id = entry.examinationId;
                if (type.equals("2")) {//章节
                    if (entry.isFinish.equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("ewId", entry.ewId);
                        bundle.putString("type", "2");
                        readyGo(PracticeReportActivity.class, bundle);
                    }
                } else if (type.equals("3")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("BUNDLE_KEY_URL", String.format("%s?token=%s&examinationId=%s", ApiConstants.URL_MSGDETAILHTML, MyApplication.TOKEN, id));
                    bundle.putString("BUNDLE_KEY_TITLE", "练习");
                    bundle.putString("isFinish", entry.isFinish);
                    bundle.putString("examinationId", entry.examinationId);
                    readyGoForResult(WorkDetailActivity.class, 257, bundle);
                }
            }
        });
        rv.setAdapter(adapter);
        swipeRefresh.setCalendarLayout(calendarLayout);
        // Pull-to-refresh reloads the selected day, relying on the refresh spinner rather than the
        // loading dialog; both are cleared when the request ends.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                Calendar calendar = myCalendarView.getSelectedCalendar();
                // Fields are not zero-padded, so month 3 and day 7 give year-3-7.
                String date = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                getWorkCalendarData(date, calendar.getDay());
            }
        });

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_study_zy;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        // Event 106 reloads the selected day with the loading dialog shown.
        if (eventCenter.getEventCode() == 106) {//更新作业数据
            Calendar calendar = myCalendarView.getSelectedCalendar();
            String date = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
            showLoadingDialog("");
            getWorkCalendarData(date, calendar.getDay());
        }
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick(R.id.tv_current_day)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_current_day:
                // Moves the calendar back to today.
                myCalendarView.scrollToCurrent();
                break;
        }
    }

    /**
     * Posts dateTime and, on success, shows the work for the given day number. day selects the
     * entry at index day-1 in the returned list.
     */
    void getWorkCalendarData(String dateTime, final int day) {
        try {
            // Cancelling by tag drops any earlier in-flight load, so an older response cannot
            // overwrite a newer selection. Any exception from the cancel is ignored.
            OkGo.getInstance().cancelTag("getWorkCalendarData");
        } catch (Exception e) {

        }
        HttpParams params = new HttpParams();
        params.put("dateTime", dateTime);
        OkGoUtils.post("getWorkCalendarData", ApiConstants.URL_GETWORKCALENDARDATA, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
                // The parsed response replaces the month cache even when code is not 200, which
                // makes the next same-month selection fetch again.
                workCalendarEntry = JSonUtil.pramWork(response.body());
                // Only a 200 response with at least one day fills the list and marks the calendar;
                // anything else shows an empty list. Example: day 7 reads list.get(6).list.
                if (workCalendarEntry.commEntry.code == 200 && (workCalendarEntry.list!=null && workCalendarEntry.list.size()>0)) {
                    adapter.refresh(workCalendarEntry.list.get(day-1).list);
                    setWorkCalendarData(workCalendarEntry);
                } else {
                    adapter.refresh(new ArrayList<>());
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both the refresh spinner and the loading dialog are cleared on failure.
                hideLoadingDialog();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Adds a scheme date for every day whose entry list is non-empty, with one scheme per work
     * entry. For example, a day with two finished entries and one unfinished entry gets two
     * color_069f0b schemes and one color_e12d2d scheme.
     */
    private void setWorkCalendarData(WorkCalendarEntry entry) {
        // Matches year-month-day, with a one- or two-digit month and day, anywhere in the date
        // string. If there is no match, the Calendar keeps its default fields but is still added.
        Pattern p = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})");
        Matcher matcher;
        for (WorkCalendarEntry item : entry.list) {
            if (item.list!=null && item.list.size() > 0) {
                Calendar calendar = new Calendar();
                matcher = p.matcher(item.date);
                if (matcher.find()) {
                    calendar.setYear(Integer.valueOf(matcher.group(1)));
                    calendar.setMonth(Integer.valueOf(matcher.group(2)));
                    calendar.setDay(Integer.valueOf(matcher.group(3)));
                }

                for (WorkCalendarEntry temp : item.list) {
                    // isFinish "1" uses color_069f0b; "0" and any other value use color_e12d2d.
                    switch (temp.isFinish) {
                        case "1":
                            calendar.addScheme(ContextCompat.getColor(mContext, R.color.color_069f0b), "");
                            break;
                        case "0":
                            calendar.addScheme(ContextCompat.getColor(mContext, R.color.color_e12d2d), "");
                            break;
                        default:
                            calendar.addScheme(ContextCompat.getColor(mContext, R.color.color_e12d2d), "");
                            break;
                    }
                }
                myCalendarView.addSchemeDate(calendar);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 256 reloads the selected day whatever the result code; request 257 reloads only
        // on RESULT_OK.
        if (requestCode == 256) {
            Calendar calendar = myCalendarView.getSelectedCalendar();
            String date = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
            getWorkCalendarData(date, calendar.getDay());
        }else if(requestCode==257){
            if(getActivity().RESULT_OK==resultCode){
                Calendar calendar = myCalendarView.getSelectedCalendar();
                String date = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                getWorkCalendarData(date, calendar.getDay());
            }
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        String tempMonth = calendar.getMonth()+"";
        int tempDay = calendar.getDay();
        // Only the month number is compared, so days in the same month reuse the cache. The cache
        // is used only if it holds a 200 response; otherwise the day is fetched.
        if(month.equals(tempMonth)){
            if(workCalendarEntry==null || workCalendarEntry.commEntry.code!=200){
                month = tempMonth;
                String date = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                showLoadingDialog("");
                getWorkCalendarData(date, tempDay);
            }else{
                if(workCalendarEntry.list!=null && workCalendarEntry.list.size()>0) {
                    // On the cached path no request is made, and the list shows entry tempDay-1
                    // directly; e.g. day 12 shows list.get(11).list.
                    adapter.refresh(workCalendarEntry.list.get(tempDay - 1).list);
                }
            }
        }else{
            // Clearing the cache before fetching means a same-month selection made while this
            // request is pending fetches again instead of reading the old month's days.
            workCalendarEntry = null;
            month = tempMonth;
            String date = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
            showLoadingDialog("");
            getWorkCalendarData(date, tempDay);
        }


    }

}
