/*
 * Shows a course calendar with the lessons of the selected day, plus a list of featured courses.
 * Picking a date fetches that whole month from the server and caches the parsed result in
 * courseCalendarEntry. Other days of the same month are then served from the cache, using the day
 * number to index the month list. Pull-to-refresh, event code 105, a rating or a leave request
 * reload the month. After each load, days with lessons get colored markers on the calendar. The
 * featured list is fetched again whenever the fragment becomes visible, and taps in either list
 * open detail screens or confirm dialogs that post to the server.
 */
package com.evtevik.feichangyunke.ui.fragment;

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
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.CourseCalendarEntry;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.study.JingPingJiaoChengActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.KcJinPinTjActivity;
import com.evtevik.feichangyunke.ui.adapter.StudyKBCourseCAdapter;
import com.evtevik.feichangyunke.ui.adapter.StudyKBJPJCAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.ui.weight.CustomSwipeRefreshLayout;
import com.evtevik.feichangyunke.ui.weight.IndexMonthView;
import com.evtevik.feichangyunke.ui.weight.IndexWeekView;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StudyKBFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener {

    /**
     * Adapter for the featured-course list in rv2; its items supply ecId for the detail screen.
     */
    StudyKBJPJCAdapter studyKBAdapterAdapter;
    /**
     * Adapter for the selected day's lessons in rv1; its items supply courseId for the leave,
     * replay and rating actions.
     */
    StudyKBCourseCAdapter studyKBCourseCAdapter;

    /**
     * Month number, as text, of the data currently cached. It starts empty, so the first selection
     * never matches and always triggers a fetch.
     */
    String month = "";
    /**
     * Last parsed month response. Its list is read at index day minus one, so entry 0 must belong
     * to day 1. It is nulled when the selected month changes.
     */
    CourseCalendarEntry courseCalendarEntry;
    /**
     * Day of month of the current selection. It is set on every select, used to pick the cached
     * day and passed along with a rating.
     */
    int select_day;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_study_kb;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Both the first and every later visible callback reload the featured list, so it reflects the
     * server each time the fragment is shown.
     */
    @Override
    protected void onFirstUserVisible() {
        getJinPin();
    }

    @Override
    protected void onUserVisible() {
        getJinPin();
    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void initViewsAndEvents() {
        // The label starts at today; onCalendarSelect rewrites it in the same month-day form
        // whenever a date is selected.
        tvMonthDay.setText(myCalendarView.getCurMonth() + "月" + myCalendarView.getCurDay() + "日");
        myCalendarView.setOnCalendarSelectListener(this);
        myCalendarView.setWeekView(IndexWeekView.class);
        myCalendarView.setMonthView(IndexMonthView.class);
        // Selectable dates run from 1 January 2000 to the current day one month ahead; for 10
        // March the range ends on 10 April.
        myCalendarView.setRange(2000, 1, 1, myCalendarView.getCurYear(), myCalendarView.getCurMonth() + 1, myCalendarView.getCurDay());
        studyKBCourseCAdapter = new StudyKBCourseCAdapter(mContext, mScreenWidth);
        studyKBCourseCAdapter.setOnItemClickListener(new StudyKBCourseCAdapter.OnClick() {
            @Override
            public void onClick(int position) {
            }

            @Override
            public void onQingJia(int position) {
                // The adapter's current list is read at tap time, so position refers to the
                // lessons of the day last loaded into it.
                String courseid = studyKBCourseCAdapter.getList().get(position).courseId;
                MyDialog.showConfimDidalog(mContext, "确定该课程请假吗？", "请假仅对课程状态进行标注不具备真实请假性质", "确认", new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String text) {
                        showLoadingDialog("");
                        // The loading dialog shown here is dismissed in askForLeave's success or
                        // error callback.
                        askForLeave(courseid);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }

            @Override
            public void onReplay(int position) {
                String courseId = studyKBCourseCAdapter.getList().get(position).courseId;
                Bundle bundle = new Bundle();
                bundle.putString("courseId", courseId);
                readyGo(KcDetailActivity.class, bundle);
            }

            @Override
            public void onFollow(int position) {
                String courseid = studyKBCourseCAdapter.getList().get(position).courseId;
                MyDialog.showFollowDidalog(mContext, new MyDialog.OnAlertViewClickListener() {
                    @Override
                    public void confirm(String text) {
                        showLoadingDialog("");
                        // text is the value entered in the follow dialog and is sent as the score.
                        toScore(courseid, text, select_day);
                    }

                    @Override
                    public void cancel() {
                    }
                });
            }
        });
        rv1.setAdapter(studyKBCourseCAdapter);

        studyKBAdapterAdapter = new StudyKBJPJCAdapter(mContext, mScreenWidth);
        studyKBAdapterAdapter.setType("1");
        studyKBAdapterAdapter.setOnItemClickListener(position -> {
            String ecId = studyKBAdapterAdapter.getList().get(position).ecId;
            Bundle bundle = new Bundle();
            bundle.putString("ecId", ecId);
            readyGo(KcJinPinTjActivity.class, bundle);
        });
        rv2.setAdapter(studyKBAdapterAdapter);

        // The calendar layout is handed to the custom refresh container. A pull reloads the month
        // of the selected date without a loading dialog, relying on the spinner that the success
        // and error callbacks stop.
        swipeRefresh.setCalendarLayout(calendarLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Calendar calendar = myCalendarView.getSelectedCalendar();
                // Dates are sent without zero padding: year 2021, month 3, day 7 becomes 2021-3-7.
                String format = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                getCourseCalendarData(format, calendar.getDay());
            }
        });
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
        // Event code 105 reloads the selected month with a loading dialog; other codes are
        // ignored.
        if (eventCenter.getEventCode() == 105) {
            Calendar calendar = myCalendarView.getSelectedCalendar();
            String format = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
            showLoadingDialog("");
            getCourseCalendarData(format, calendar.getDay());
        }
    }

    /**
     * Fetches the featured list with no parameters. On code 200 the adapter's items are replaced;
     * on any other code the old items stay.
     */
    void getJinPin() {
        HttpParams httpParams = new HttpParams();
        OkGoUtils.get("getJinpin", ApiConstants.URL_LISTEXCELLENTCOURSES, httpParams,
                null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        JingPingClasstEntry childEntry = JSonUtil.pramJingPingClass(response.body());
                        if (childEntry.commEntry.code == 200) {
                            studyKBAdapterAdapter.refresh(childEntry.list);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * These view fields are filled by StudyKBFragment_ViewBinding and set back to null on unbind,
     * so they are only valid between bind and unbind.
     */
    @BindView(R.id.tv_month_day)
    TextView tvMonthDay;

    @BindView(R.id.myCalendarView)
    CalendarView myCalendarView;

    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;

    @BindView(R.id.swipeRefresh)
    CustomSwipeRefreshLayout swipeRefresh;

    @BindView(R.id.rv_1)
    RecyclerView rv1;
    @BindView(R.id.rv_2)
    RecyclerView rv2;

    /**
     * One handler serves both views, split by id. The more view opens the full featured-course
     * screen, and the current-day view scrolls the calendar back to today.
     */
    @OnClick({R.id.tv_more, R.id.tv_current_day})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                readyGo(JingPingJiaoChengActivity.class);
                break;
            case R.id.tv_current_day:
                myCalendarView.scrollToCurrent();
                break;
        }
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Decides between cache and network. With the same month and a cached 200 response, the day's
     * lessons come straight from the cache, and an empty cached list leaves the adapter as is.
     * With the same month but no usable cache, or with a new month, the month is fetched. Example:
     * with month 3 cached, selecting March 7 reads index 6, while selecting April 2 fetches with
     * the date written as year-4-2.
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        tvMonthDay.setText(calendar.getMonth() + "月" + calendar.getDay() + "日");
        String calendar_month = calendar.getMonth() + "";
        select_day = calendar.getDay();
        if (month.equals(calendar_month)) {
            if (courseCalendarEntry != null && courseCalendarEntry.commEntry.code == 200) {
                if (courseCalendarEntry.list != null && courseCalendarEntry.list.size() > 0) {
                    studyKBCourseCAdapter.refresh(courseCalendarEntry.list.get(select_day - 1).list);
                }
            } else {
                month = calendar_month;
                String format = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
                showLoadingDialog("");
                getCourseCalendarData(format, calendar.getDay());
            }
        } else {
            courseCalendarEntry = null;
            month = calendar_month;
            String format = String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay());
            showLoadingDialog("");
            getCourseCalendarData(format, calendar.getDay());
        }
    }

    /**
     * Any request still running under the same tag is cancelled first, so only the latest month
     * request is kept going; a failing cancel is ignored.
     */
    void getCourseCalendarData(String dateTime, int day) {
        try {
            OkGo.getInstance().cancelTag("getCourseCalendarData");
        } catch (Exception e) {

        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("dateTime", dateTime);
        OkGoUtils.post("getCourseCalendarData", ApiConstants.URL_GETCOURSECALENDARDATA, httpParams,
                null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        swipeRefresh.setRefreshing(false);
                        // The cache is replaced on every successful response, even a non-200 one.
                        // That makes the next selection in the same month fetch again.
                        courseCalendarEntry = JSonUtil.pramCourse(response.body());
                        if (courseCalendarEntry.commEntry.code == 200 && (courseCalendarEntry.list != null && courseCalendarEntry.list.size() > 0)) {
                            studyKBCourseCAdapter.refresh(courseCalendarEntry.list.get(day - 1).list);
                            setCalendarData(courseCalendarEntry);
                        } else {
                            // A failed code or an empty month clears the lesson list instead of
                            // leaving the previous day's items.
                            studyKBCourseCAdapter.refresh(new ArrayList<>());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The refresh spinner is stopped on failure as well as on success.
                        hideLoadingDialog();
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Marks each day that has lessons. The day's date string is parsed with the regex, so both
     * 2021-03-07 and 2021-3-7 give year 2021, month 3, day 7. One colored scheme is added per
     * lesson according to its watchStatus of 1, 0 or -1; other status values add no color. Days
     * without lessons are skipped.
     */
    private void setCalendarData(CourseCalendarEntry courseCalendarEntry) {
        String dateXml = "(\\d{4})-(\\d{1,2})-(\\d{1,2})";
        Pattern datePattern = Pattern.compile(dateXml);
        for (CourseCalendarEntry calendarEntry : courseCalendarEntry.list) {
            if (calendarEntry.list != null && calendarEntry.list.size() > 0) {
                com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
                Matcher m = datePattern.matcher(calendarEntry.date);
                if (m.find()) {
                    calendar.setYear(Integer.valueOf(m.group(1)));
                    calendar.setMonth(Integer.valueOf(m.group(2)));
                    calendar.setDay(Integer.valueOf(m.group(3)));
                }
                for (CourseCalendarEntry courseEntry : calendarEntry.list) {
                    switch (courseEntry.watchStatus) {
                        case "1":
                            calendar.addScheme(ContextCompat.getColor(mContext, R.color.color_069f0b), "");
                            break;
                        case "0":
                            calendar.addScheme(ContextCompat.getColor(mContext, R.color.color_2965e7), "");
                            break;
                        case "-1":
                            calendar.addScheme(ContextCompat.getColor(mContext, R.color.color_e12d2d), "");
                            break;
                    }
                }
                myCalendarView.addSchemeDate(calendar);
            }
        }
    }


    /**
     * Posts the score and course id. On code 200 the selected month is reloaded; otherwise the
     * server message is shown as a toast.
     */
    void toScore(String courseId, String score, int day) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("score", score);
        httpParams.put("courseId", courseId);
        OkGoUtils.post("toScore", ApiConstants.ME_TOSCORE, httpParams,
                null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                        if (commEntry.code == 200) {
                            // After rating, the selected day's month is reloaded, as on refresh.
                            Calendar calendar = myCalendarView.getSelectedCalendar();
                            getCourseCalendarData(String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay()), calendar.getDay());
                        } else {
                            showToast(commEntry.msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                    }
                });
    }

    /**
     * Posts only the course id to the leave endpoint. Code 200 triggers a month reload; any other
     * code shows the server message.
     */
    void askForLeave(String courseId) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("courseId", courseId);
        OkGoUtils.post("toScore", ApiConstants.URL_ASKFORLEAVE, httpParams,
                null, new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        hideLoadingDialog();
                        CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                        if (commEntry.code == 200) {
                            // The selected day's month is reloaded, as on refresh.
                            Calendar calendar = myCalendarView.getSelectedCalendar();
                            getCourseCalendarData(String.format("%d-%d-%d", calendar.getYear(), calendar.getMonth(), calendar.getDay()), calendar.getDay());
                        } else {
                            showToast(commEntry.msg);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        hideLoadingDialog();
                    }
                });
    }
}
