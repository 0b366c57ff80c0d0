/*
 * Shows a combined yearly report screen. A year chosen from a horizontal list, starting at the
 * current year, drives two GET requests: one fills five count and accuracy pairs, and the other
 * fills a subject list. The shared field year is the only input both requests read, so every
 * trigger sets it first and then calls getReport and getSubject together behind a loading dialog.
 * Each callback of either request hides that dialog, so the first reply to arrive closes it. Tab
 * and row clicks are sent through onViewClicked. The rows open per-type report screens, and the
 * tabs only restyle themselves and reload.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.bean.ZhReportEntry;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.SingleSubjectReportActivity;
import com.evtevik.feichangyunke.ui.adapter.SubjectReportAdapter;
import com.evtevik.feichangyunke.ui.adapter.TJReportSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ZhReportActivity extends BaseActivity {
    /**
     * Holds the subject rows for the selected year. It is told the year through setYear, and a row
     * click opens the single-subject report for that row.
     */
    SubjectReportAdapter famousSubjectAdapter;
    @BindView(R.id.rl_year)
    RecyclerView rl_year;
    @BindView(R.id.rv_subject)
    RecyclerView rv_subject;
    /**
     * Lists the selectable years. Its items are WrongTopic objects whose id and name both carry
     * the year string.
     */
    TJReportSubjectAdapter tjReportSubjectAdapter;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.tv_ckpt_count)
    TextView tv_ckpt_count;
    @BindView(R.id.tv_ckpt_rate)
    TextView tv_ckpt_rate;
    @BindView(R.id.tv_exmt_count)
    TextView tv_exmt_count;
    @BindView(R.id.tv_exmt_rate)
    TextView tv_exmt_rate;
    @BindView(R.id.tv_fct_count)
    TextView tv_fct_count;
    @BindView(R.id.tv_fct_rate)
    TextView tv_fct_rate;
    @BindView(R.id.tv_qes_count)
    TextView tv_qes_count;
    @BindView(R.id.tv_qest_rate)
    TextView tv_qest_rate;
    @BindView(R.id.tv_wk_count)
    TextView tv_wk_count;
    @BindView(R.id.tv_wk_rate)
    TextView tv_wk_rate;
    @BindView(R.id.v_1)
    View v1;
    @BindView(R.id.v_2)
    View v2;
    @BindView(R.id.v_3)
    View v3;
    @BindView(R.id.v_4)
    View v4;
    /**
     * The year string sent as the "year" parameter by getReport and getSubject. It starts as the
     * current year and is replaced on each year click.
     */
    String year;

    /**
     * No loading target view and no transition mode are supplied to the base activity.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_zhreport;
    }

    @Override
    protected void initViewsAndEvents() {
        this.topbarTitle.setText("综合报告");
        this.famousSubjectAdapter = new SubjectReportAdapter(this.mContext, this.mScreenWidth);
        this.famousSubjectAdapter.setOnItemClickListener(new SubjectReportAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The row at position is cast to FamousSubjectEntry, and its subjectId and
                // subjectName travel as "sid" and "s_name" in the bundle for the next screen.
                FamousSubjectEntry itemEntry = (FamousSubjectEntry) ZhReportActivity.this.famousSubjectAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("sid", itemEntry.subjectId);
                bundle.putString("s_name", itemEntry.subjectName);
                ZhReportActivity.this.readyGo(SingleSubjectReportActivity.class, bundle);
            }
        });
        this.rv_subject.setAdapter(this.famousSubjectAdapter);
        this.tjReportSubjectAdapter = new TJReportSubjectAdapter(this.mContext, this.mScreenWidth);
        this.tjReportSubjectAdapter.setOnItemClickListener(new TJReportSubjectAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // The order matters here. The highlight moves first, then year is read back from
                // the chosen item's id and handed to the subject adapter, and only then do both
                // requests go out, so they send the new year.
                ZhReportActivity.this.tjReportSubjectAdapter.setSel_pos(position);
                ZhReportActivity.this.year = ((WrongTopic) ZhReportActivity.this.tjReportSubjectAdapter.getList().get(position)).getSubjectId();
                ZhReportActivity.this.famousSubjectAdapter.setYear(ZhReportActivity.this.year);
                ZhReportActivity.this.showLoadingDialog("");
                ZhReportActivity.this.getReport();
                ZhReportActivity.this.getSubject();
            }
        });
        Calendar calendar = Calendar.getInstance();
        // Calendar field 1 is Calendar.YEAR, so y is the current calendar year and becomes the
        // initial selection.
        int y = calendar.get(1);
        this.year = y + "";
        // Year list from the current year down to 2000
        List<WrongTopic> list = new ArrayList<>();
        // For a current year y the list has y − 1999 entries, newest first. If y were below 2000
        // the loop would not run and the list would stay empty.
        for (int i = y; i >= 2000; i--) {
            WrongTopic wrongTopic = new WrongTopic();
            wrongTopic.setSubjectId(i + "");
            wrongTopic.setSubjectName(i + "");
            list.add(wrongTopic);
        }
        this.tjReportSubjectAdapter.refresh(list);
        this.rl_year.setAdapter(this.tjReportSubjectAdapter);
        // The first load uses the current year. No year item is explicitly highlighted through
        // setSel_pos here.
        this.famousSubjectAdapter.setYear(this.year);
        getReport();
        getSubject();
    }

    /**
     * First clears all four tabs to unselected, normal weight and hidden underline, then
     * highlights only the tab for tp. A tp outside 0 to 3 leaves all four cleared.
     */
    private void setSelect(int tp) {
        this.tv1.setSelected(false);
        this.tv2.setSelected(false);
        this.tv3.setSelected(false);
        this.tv4.setSelected(false);
        this.tv1.setTypeface(Typeface.defaultFromStyle(0));
        this.tv2.setTypeface(Typeface.defaultFromStyle(0));
        this.tv3.setTypeface(Typeface.defaultFromStyle(0));
        this.tv4.setTypeface(Typeface.defaultFromStyle(0));
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. In defaultFromStyle, style 0 is normal
        // and 1 is bold.
        this.v1.setVisibility(8);
        this.v2.setVisibility(8);
        this.v3.setVisibility(8);
        this.v4.setVisibility(8);
        switch (tp) {
            case 0:
                this.tv1.setSelected(true);
                this.tv1.setTypeface(Typeface.defaultFromStyle(1));
                this.v1.setVisibility(0);
                break;
            case 1:
                this.tv2.setSelected(true);
                this.tv2.setTypeface(Typeface.defaultFromStyle(1));
                this.v2.setVisibility(0);
                break;
            case 2:
                this.tv3.setSelected(true);
                this.tv3.setTypeface(Typeface.defaultFromStyle(1));
                this.v3.setVisibility(0);
                break;
            case 3:
                this.tv4.setSelected(true);
                this.tv4.setTypeface(Typeface.defaultFromStyle(1));
                this.v4.setVisibility(0);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            // Portrait orientation (1) is requested before super.onCreate. Any exception from that
            // request is swallowed so that creation still goes ahead.
            setRequestedOrientation(1);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_5, R.id.ll_4})
    public void onViewClicked(View view) {
        // Rows ll_1, ll_2, ll_3 and ll_5 open TJReportActivity with "type" set to "1", "2", "3"
        // and "6" respectively, together with a matching title. Row ll_4 opens MyTestActivity with
        // no extras.
        switch (view.getId()) {
            case R.id.ll_1:
                Bundle b = new Bundle();
                b.putString("type", "1");
                b.putString("title", "随堂测试");
                readyGo(TJReportActivity.class, b);
                return;
            case R.id.ll_2:
                Bundle b2 = new Bundle();
                b2.putString("type", "2");
                b2.putString("title", "练习报告");
                readyGo(TJReportActivity.class, b2);
                return;
            case R.id.ll_3:
                Bundle b3 = new Bundle();
                b3.putString("type", "3");
                b3.putString("title", "题库测试");
                readyGo(TJReportActivity.class, b3);
                return;
            case R.id.ll_4:
                readyGo(MyTestActivity.class);
                return;
            case R.id.ll_5:
                Bundle b4 = new Bundle();
                b4.putString("type", "6");
                b4.putString("title", "闯关报告");
                readyGo(TJReportActivity.class, b4);
                return;
            // Each tab click restyles the tabs and reloads both requests. The requests still send
            // only the current year, because the chosen tab is not passed to them.
            case R.id.tv_1:
                setSelect(0);
                showLoadingDialog("");
                getReport();
                getSubject();
                return;
            case R.id.tv_2:
                setSelect(1);
                showLoadingDialog("");
                getReport();
                getSubject();
                return;
            case R.id.tv_3:
                setSelect(2);
                showLoadingDialog("");
                getReport();
                getSubject();
                return;
            case R.id.tv_4:
                setSelect(3);
                showLoadingDialog("");
                getReport();
                getSubject();
                return;
            default:
                return;
        }
    }

    void getReport() {
        HttpParams params = new HttpParams();
        params.put("year", this.year, new boolean[0]);
        // Fetches the statistics for year and writes them into the five count and rate views. When
        // a reply fails or its code is not 200, those views keep whatever they showed before.
        OkGoUtils.get("getJinpin", ApiConstants.URL_ALLMAINSTATISTICS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ZhReportActivity.this.hideLoadingDialog();
                ZhReportEntry entry = JSonUtil.pramZhReport(response.body());
                if (entry.commEntry.code == 200) {
                    ZhReportActivity.this.tv_fct_count.setText(entry.fct_count + "次");
                    // The rate comes as a fraction and is scaled to a percent with two decimals.
                    // For example, fct_rate 0.875 gives 87.5, which prints as "87.50%" after the
                    // label.
                    ZhReportActivity.this.tv_fct_rate.setText(String.format("正确率 %3.2f%%", Double.valueOf(entry.fct_rate * 100.0d)));
                    ZhReportActivity.this.tv_wk_count.setText(entry.wkt_count + "次");
                    ZhReportActivity.this.tv_wk_rate.setText(String.format("正确率 %3.2f%%", Double.valueOf(entry.wkt_rate * 100.0d)));
                    ZhReportActivity.this.tv_qes_count.setText(entry.qest_count + "次");
                    ZhReportActivity.this.tv_qest_rate.setText(String.format("正确率 %3.2f%%", Double.valueOf(entry.qest_rate * 100.0d)));
                    ZhReportActivity.this.tv_exmt_count.setText(entry.exmt_count + "次");
                    ZhReportActivity.this.tv_exmt_rate.setText(String.format("正确率 %3.2f%%", Double.valueOf(entry.exmt_rate * 100.0d)));
                    ZhReportActivity.this.tv_ckpt_count.setText(entry.ckpt_count + "次");
                    ZhReportActivity.this.tv_ckpt_rate.setText(String.format("正确率 %3.2f%%", Double.valueOf(entry.ckpt_rate * 100.0d)));
                }
            }

            // The dialog is also hidden on failure, so an error does not leave it showing.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ZhReportActivity.this.hideLoadingDialog();
            }
        });
    }

    void getSubject() {
        HttpParams params = new HttpParams();
        params.put("year", this.year, new boolean[0]);
        // Fetches the subject list for year and replaces the adapter's rows on success.
        OkGoUtils.get("getSubjectList", ApiConstants.URL_GETALLSUBJECT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                ZhReportActivity.this.hideLoadingDialog();
                String body = response.body();
                // getIsSuccess takes the context as well as the body; the list is replaced when it
                // reports success, and emptied by a 200 reply with no subjects.
                if (JSonUtil.getIsSuccess(ZhReportActivity.this.mContext, body) || JSonUtil.pramCommJson(body).code == 200) {
                    List<FamousSubjectEntry> list = JSonUtil.getFamousSubject(response.body());
                    ZhReportActivity.this.famousSubjectAdapter.refresh(list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ZhReportActivity.this.hideLoadingDialog();
            }
        });
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    /**
     * Returns false, so this activity does not ask the base class to bind it to the event bus;
     * onPubEvent is left empty.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }
}
