/*
 * Robolectric tests drive the feedback screen, the help centre with its filter, search and article
 * page, and the agreement links on the login screen and the first-run dialog. Each test starts
 * from a reset, logged-in Backend that setUp prepares. Activities are built from the intents their
 * predecessors started, and results are handed back by hand with receiveResult. Asynchronous loads
 * are awaited with until, and the server side is checked through Backend.admin.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.AccountSecurityTest.fromMe;
import static com.evtevik.feichangyunke.AccountSecurityTest.open;
import static com.evtevik.feichangyunke.AccountSecurityTest.text;
import static com.evtevik.feichangyunke.AccountTest.type;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.MessageTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.ui.activity.HelpCenterDetailActivity;
import com.evtevik.feichangyunke.ui.activity.LoginActivity;
import com.evtevik.feichangyunke.ui.activity.SplashActivity;
import com.evtevik.feichangyunke.ui.activity.XieYiActivity;
import com.evtevik.feichangyunke.ui.activity.YinSiXieYiActivity;
import com.evtevik.feichangyunke.ui.activity.me.HelpCenterActivity;
import com.evtevik.feichangyunke.ui.activity.me.SuggestActivity;
import com.evtevik.feichangyunke.ui.activity.study.GetEditInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Feedback, the help centre and its articles, the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpTest {

    /**
     * Runs before every test: fresh comes first so that loggedIn writes its login into a reset
     * state.
     */
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    static int rows(Activity a) {
        // Counts the adapter items of the screen's R.id.rv list. It gives 0 while no adapter is
        // set, so until can poll it before the first load arrives.
        RecyclerView.Adapter<?> ad = ((RecyclerView) a.findViewById(R.id.rv)).getAdapter();
        return ad == null ? 0 : ad.getItemCount();
    }

    @Test
    public void feedbackSubmitsAndCloses() {
        // Opened through the Me screen's ll_suggest entry, as a user would reach it.
        SuggestActivity s = open(SuggestActivity.class, fromMe(R.id.ll_suggest));
        type(s, R.id.et_info, "很好用");
        // The counter shows the typed length over 300: "很好用" is three characters, so it reads
        // "3/300".
        assertEquals("3/300", text(s, R.id.tv_count));
        tap(s.findViewById(R.id.topbar_right_text));
        // The success dialog appears only after the request returns, so the wait checks that it
        // exists, is showing and contains "提交成功".
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Backend.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "提交成功") != null);
        Dialog d = ShadowDialog.getLatestDialog();
        // Closing the dialog with "知道啦" is what finishes the activity, which the next line
        // asserts.
        Backend.click(d.getWindow().getDecorView(), "知道啦");
        assertTrue(s.isFinishing());
        // Reads the reports the backend stored; the raw text doubles as the failure message, so a
        // mismatch shows what was actually sent.
        String sent = Backend.admin("get", "key=reports");
        assertTrue(sent, sent.contains("\"studentId\":\"1\"") && sent.contains("\"content\":\"很好用\""));
    }

    /** Category filter, search text, and the article the row opens. */
    @Test
    public void filterSearchAndOpenArticle() {
        HelpCenterActivity h = open(HelpCenterActivity.class, fromMe(R.id.ll_help));
        // The unfiltered list holds four articles, and the spinner offers four categories.
        until(() -> rows(h) == 4);
        Spinner sp = h.findViewById(R.id.spinner_type);
        assertEquals(4, sp.getAdapter().getCount());
        // Category index 1 narrows the list to its two articles.
        sp.setSelection(1);
        until(() -> rows(h) == 2);
        // The search icon starts GetEditInfoActivity. The test builds that screen from the same
        // intent, types the query, submits, and passes its result code and intent back to h.
        tap(h.findViewById(R.id.topbar_right_iv1));
        Intent i = Backend.started(h);
        GetEditInfoActivity e = open(GetEditInfoActivity.class, i);
        type(e, R.id.et_info, "密码");
        tap(e.findViewById(R.id.topbar_right_text));
        shadowOf(h).receiveResult(i, shadowOf(e).getResultCode(), shadowOf(e).getResultIntent());
        // Category plus the query "密码" leaves the single article "如何修改密码".
        until(() -> rows(h) == 1);
        tap(row(h, "如何修改密码"));
        // Tapping the row starts the detail screen, whose intent carries the title extra "帮助详情".
        Intent d = Backend.started(h);
        assertEquals("帮助详情", d.getStringExtra("title"));
        HelpCenterDetailActivity detail = open(HelpCenterDetailActivity.class, d);
        until(() -> text(detail, R.id.tv_title).equals("如何修改密码"));
        WebView body = detail.findViewById(R.id.tv_body);
        // The article body is loaded as HTML data into the WebView, so the check reads the last
        // loadDataWithBaseURL call rather than a URL.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("账户安全"));
    }

    /** The two links of a text open the agreement and the privacy page, at the stand-in's addresses. */
    static void linksOpenPages(Activity from, TextView tv, boolean withAddresses) {
        // Needs a Spanned text with at least two ClickableSpans; with fewer, indexing spans[1]
        // throws.
        Spanned text = (Spanned) tv.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        // Sorting by span start makes index 0 the first link in reading order, matched to the
        // agreement page, and index 1 the privacy page.
        java.util.Arrays.sort(spans, java.util.Comparator.comparingInt(text::getSpanStart));
        String[] pages = {"agreement.html", "privacy.html"};
        Class<?>[] screens = {XieYiActivity.class, YinSiXieYiActivity.class};
        for (int k = 0; k < 2; k++) {
            spans[k].onClick(tv);
            Intent i = Backend.started(from);
            assertEquals(screens[k].getName(), i.getComponent().getClassName());
            // withAddresses says whether the started intent must carry the "privateinfo" extra.
            assertEquals(withAddresses, i.hasExtra("privateinfo"));
            // Both screen classes are cast to XieYiActivity, so the privacy screen has to be a
            // subclass of it for the build to work.
            XieYiActivity page = Robolectric.buildActivity(screens[k].asSubclass(XieYiActivity.class), i).setup().get();
            WebView web = page.findViewById(R.id.web);
            String want = "http://127.0.0.1:" + java.net.URI.create(Backend.start()).getPort() + "/bsyx/statics/html/" + pages[k];
            // The page loads its URL asynchronously, so the WebView's last loaded URL is polled.
            until(() -> want.equals(shadowOf(web).getLastLoadedUrl()));
        }
    }

    /** From the login screen (pages fetch their address) and from the first-run consent dialog (addresses handed on). */
    @Test
    public void agreementLinksOpenPages() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Passes false: links on the login screen must not carry the "privateinfo" extra.
        linksOpenPages(login, login.findViewById(R.id.tv_xy), false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog shows after setup, so the test waits for it before reading tv_info
        // inside it.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        linksOpenPages(splash, ShadowDialog.getLatestDialog().findViewById(R.id.tv_info), true);
    }
}
