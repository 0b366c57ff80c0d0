/*
 * Robolectric tests of the study reports, each against a fresh, logged-in Backend. The combined
 * report is reached from the study tab and switched between years. The report of one kind is
 * opened directly by kind(), with the extras the combined report sends. The report of one subject
 * is opened from a combined-report row. Figures on a screen are read through RecordScreens.text,
 * so ids reused inside list rows don't match. Figures in a list are read from the row that shows a
 * given label.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.RecordScreens.rows;
import static com.evtevik.feichangyunke.RecordScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.SingleSubjectReportActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyTestActivity;
import com.evtevik.feichangyunke.ui.activity.me.TJReportActivity;
import com.evtevik.feichangyunke.ui.activity.me.ZhReportActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.bingoogolapple.progressbar.BGAProgressBar;

/** The combined report, the report of one kind, the report of one subject. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class ReportTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    /**
     * Same extras the combined report sends: its ll_1 entry starts this screen with type "1" and
     * title 随堂测试, as combinedReportFollowsTheYear checks.
     */
    static TJReportActivity kind(String type, String title) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), TJReportActivity.class).putExtra("type", type).putExtra("title", title);
        return Robolectric.buildActivity(TJReportActivity.class, in).setup().get();
    }

    /** 学习 → 综合报告: this year's figures and subject rates, then a past year's, then an empty year. */
    @Test
    public void combinedReportFollowsTheYear() {
        ZhReportActivity zh = RecordScreens.fromStudyTab(R.id.ll_5, ZhReportActivity.class);
        RecyclerView grid = zh.findViewById(R.id.rv_subject);
        // The count and both subject cells are checked in one condition, so the rate assertions
        // that follow read figures that have loaded.
        until(() -> "2次".equals(text(zh.getWindow().getDecorView(), R.id.tv_fct_count)) && Backend.find(grid, "63.33%") != null && Backend.find(grid, "65.00%") != null);
        assertEquals("正确率 60.00%", text(zh.getWindow().getDecorView(), R.id.tv_fct_rate));
        assertEquals("正确率 40.00%", text(zh.getWindow().getDecorView(), R.id.tv_wk_rate));
        assertEquals("正确率 75.00%", text(zh.getWindow().getDecorView(), R.id.tv_ckpt_rate));
        assertEquals("63.33%", text(RecordScreens.row(grid, "数学"), R.id.tv_count));
        assertEquals("65.00%", text(RecordScreens.row(grid, "英语"), R.id.tv_count));

        // Choosing a year in rl_year reloads every figure: 2024 leaves one subject row with its
        // own rate, 2023 leaves no rows and a count of 0次.
        RecordScreens.tapRow(zh.findViewById(R.id.rl_year), "2024");
        until(() -> "1次".equals(text(zh.getWindow().getDecorView(), R.id.tv_fct_count)) && Backend.find(grid, "55.00%") != null);
        assertEquals("正确率 50.00%", text(zh.getWindow().getDecorView(), R.id.tv_fct_rate));
        assertEquals(1, rows(grid));
        assertEquals("55.00%", text(RecordScreens.row(grid, "语文"), R.id.tv_count));

        RecordScreens.tapRow(zh.findViewById(R.id.rl_year), "2023");
        until(() -> rows(grid) == 0 && "0次".equals(text(zh.getWindow().getDecorView(), R.id.tv_fct_count)));

        // After the year changes, the entries still start their screens: ll_1 the kind report with
        // its type and title, ll_4 MyTestActivity.
        tap(zh.findViewById(R.id.ll_1));
        Intent kind = Backend.started(zh);
        assertEquals(TJReportActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals("1", kind.getStringExtra("type"));
        assertEquals("随堂测试", kind.getStringExtra("title"));
        tap(zh.findViewById(R.id.ll_4));
        assertEquals(MyTestActivity.class.getName(), Backend.started(zh).getComponent().getClassName());
    }

    /** 随堂测试: its count, the first subject's knowledge points, another subject's; 闯关报告: best score, count, beat rate. */
    @Test
    public void reportOfOneKind() {
        // Type 1 first shows one subject's points in rv_2; choosing 数学 in rv_subject puts its
        // points in rv_1 and leaves rv_2 with no data rows.
        TJReportActivity t = kind("1", "随堂测试");
        View root = t.getWindow().getDecorView();
        until(() -> "3".equals(text(root, R.id.tv_score)) && Backend.find(t.findViewById(R.id.rv_2), "古诗词") != null);
        assertEquals("测验次数", text(root, R.id.tv_1));
        assertEquals("正确率  50%", text(RecordScreens.row(t.findViewById(R.id.rv_2), "古诗词"), R.id.tv_rate));
        assertEquals(56, ((BGAProgressBar) t.findViewById(R.id.pb_2)).getProgress());
        RecordScreens.tapRow(t.findViewById(R.id.rv_subject), "数学");
        until(() -> Backend.find(t.findViewById(R.id.rv_1), "一次函数") != null);
        assertEquals("正确率  80%", text(RecordScreens.row(t.findViewById(R.id.rv_1), "一次函数"), R.id.tv_rate));
        assertEquals(0, rows(t.findViewById(R.id.rv_2)));

        // Type 6 fills the same views differently: tv_score holds a fraction, tv_1 reads 最高成绩, and
        // the count moves to tv_zs_count.
        TJReportActivity c = kind("6", "闯关报告");
        View croot = c.getWindow().getDecorView();
        until(() -> "9/10".equals(text(croot, R.id.tv_score)));
        assertEquals("闯关次数3次", text(croot, R.id.tv_zs_count));
        assertEquals("最高成绩", text(croot, R.id.tv_1));
        assertEquals(90, ((BGAProgressBar) c.findViewById(R.id.pb1)).getProgress());
        assertEquals(50, ((BGAProgressBar) c.findViewById(R.id.pb_2)).getProgress());
    }

    /** 综合报告 → 数学: every kind's knowledge points of the subject, good and weak. */
    @Test
    public void reportOfOneSubject() {
        // Built without the study tab; only the grid's 数学 row is needed to open the subject
        // report.
        ZhReportActivity zh = Robolectric.buildActivity(ZhReportActivity.class).setup().get();
        RecyclerView grid = zh.findViewById(R.id.rv_subject);
        until(() -> Backend.find(grid, "数学") != null);
        RecordScreens.tapRow(grid, "数学");
        SingleSubjectReportActivity s = RecordScreens.open(SingleSubjectReportActivity.class, Backend.started(zh));
        assertEquals("数学", text(s.getWindow().getDecorView(), R.id.topbar_title));
        RecyclerView good = s.findViewById(R.id.rv_1);
        RecyclerView weak = s.findViewById(R.id.rv_2);
        // rows() leaves out an LRecyclerView's header and footer, so these counts are data rows
        // only: one good point, two weak.
        until(() -> rows(good) == 1 && rows(weak) == 2);
        assertEquals("正确率  80%", text(RecordScreens.row(good, "一次函数"), R.id.tv_rate));
        assertEquals("正确率  45%", text(RecordScreens.row(weak, "一元一次方程"), R.id.tv_rate));
        assertNotNull(Backend.find(weak, "综合练习"));
    }

    /** A knowledge row without a kid has no questions to practise. */
    @Test
    public void rowWithoutKnowledgeIdToasts() {
        TJReportActivity t = kind("2", "练习报告");
        until(() -> Backend.find(t.findViewById(R.id.rv_subject), "数学") != null);
        assertEquals("练习次数", text(t.getWindow().getDecorView(), R.id.tv_1));
        // The first chip's report is asked for at once: let it come before another chip is chosen.
        Backend.settled();
        RecordScreens.tapRow(t.findViewById(R.id.rv_subject), "数学");
        until(() -> Backend.find(t.findViewById(R.id.rv_2), "综合练习") != null);
        // The tap goes to tv_xl inside the row, not the row itself, and the toast is checked
        // straight away with no wait.
        tap(RecordScreens.row(t.findViewById(R.id.rv_2), "综合练习").findViewById(R.id.tv_xl));
        assertEquals("暂无试题", Backend.toast());
    }
}
