/*
 * Exercises answering questions: QuestionListActivity loads a question set into ViewPager pages
 * (QuestionFragment). The test answers by tapping options, by replying to the page's script for
 * blanks and by uploading a photo. It then submits and inspects both the review screen and the
 * submission the server stored. The four extras select which seeded set is served, and the
 * mistake-book test opens QuestionResolveActivity directly by ewId. Every test starts from a fresh
 * server with the seeded student logged in.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.click;
import static com.evtevik.feichangyunke.Backend.started;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionResolveActivity;
import com.evtevik.feichangyunke.ui.fragment.QuestionFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Answering questions (practice, in-class tests, homework), the review and the mistake book. */
@RunWith(RobolectricTestRunner.class)
public class AnswerTest {
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    /**
     * Passes null for the extras a case does not use.
     */
    static QuestionListActivity open(String chapterId, String type, String tkType, String searchType) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), QuestionListActivity.class)
                .putExtra("chapterId", chapterId).putExtra("type", type).putExtra("tk_type", tkType).putExtra("search_type", searchType);
        return Robolectric.buildActivity(QuestionListActivity.class, in).setup().get();
    }

    /** The question pages in order, once loaded. */
    static List<QuestionFragment> pages(FragmentActivity a, int n) {
        List<QuestionFragment> out = new ArrayList<>();
        // Pages are created only after the questions load, and the fragment manager can also hold
        // other fragments or pages without views, so the list is rebuilt on each poll until
        // exactly n pages with views exist.
        until(() -> {
            out.clear();
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof QuestionFragment && f.getView() != null) out.add((QuestionFragment) f);
            return out.size() == n;
        });
        // Manager order is not question order; sorting by each page's count argument puts them in
        // question order.
        out.sort((x, y) -> x.getArguments().getInt("count") - y.getArguments().getInt("count"));
        return out;
    }

    /** Picks the option at the position on a choice page. */
    static void choose(QuestionFragment page, int i) {
        RecyclerView rv = page.getView().findViewById(R.id.rv_choose);
        // The options list is never laid out in this test, so it is measured and laid out by hand;
        // without this, findViewByPosition returns null or a zero-size view that tap refuses.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        tap(rv.getLayoutManager().findViewByPosition(i));
    }

    static JsonArray state(String key) {
        return JsonParser.parseString(Backend.admin("get", "key=" + key)).getAsJsonArray();
    }

    static View dialog() {
        // A NullPointerException is thrown here if no dialog has been shown yet.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void inClassTestChoiceBlankPhotoScoredAndReviewed() throws Exception {
        QuestionListActivity a = open("8104", "2", null, null);
        // This set yields three pages: a choice question, a blank and a photo question, in that
        // order.
        List<QuestionFragment> p = pages(a, 3);
        until(() -> "1/3".equals(text(a, R.id.tv_count)));
        assertEquals("选择题 （40分）", text(a, R.id.tv_qustype));
        // Index 1 is the second option, which the review later shows as B.
        choose(p.get(0), 1);
        ViewPager vp = a.findViewById(R.id.vp);
        // From the second page, the previous button must bring the pager back to the first.
        vp.setCurrentItem(1);
        tap(p.get(1).getView().findViewById(R.id.tv_before));
        assertEquals(0, vp.getCurrentItem());
        // The photo: permission granted, the picker's pick is compressed and uploaded.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // With permissions already granted, the tap opens the image picker for result straight
        // away.
        tap(p.get(2).getView().findViewById(R.id.rl_img));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // A start for result is also recorded in the plain started queue; taking the picker off it
        // keeps started() below from returning the picker instead of the review screen.
        shadowOf(a).getNextStartedActivity();
        // Any small file will do: the screen only needs a path to compress and upload, and the
        // path is returned in the picker's select_result list.
        File photo = File.createTempFile("answer", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", picked));
        // The upload completes asynchronously, and the page's image list fills once the server
        // replies.
        until(() -> p.get(2).getImgUrlsStr().size() == 1);
        // Confirm on the last page starts submission, which first asks the blank page's web view
        // for its values by script.
        tap(p.get(2).getView().findViewById(R.id.tv_confirm));
        // The blank's text comes from the page's script.
        WebView blank = p.get(1).getView().findViewById(R.id.tv_ques);
        until(() -> shadowOf(blank).getLastEvaluatedJavascriptCallback() != null);
        // Robolectric runs no page script, so the callback is answered by hand with the two blank
        // values; submission carries on from this reply.
        shadowOf(blank).getLastEvaluatedJavascriptCallback().onReceiveValue("[\"3\",\"3\"]");
        Intent review = started(a);
        assertEquals(QuestionResolveActivity.class.getName(), review.getComponent().getClassName());
        // The last stored submission is the one just made, and its ewId must match the one the
        // review screen was opened with.
        JsonObject sub = state("submissions").get(state("submissions").size() - 1).getAsJsonObject();
        assertEquals(review.getStringExtra("ewId"), sub.get("ewId").getAsString());
        assertEquals(70, sub.get("score").getAsInt());
        // The photo answer is stored with isCheck "0" and a picture path under /files/ from the
        // upload.
        assertEquals("0", sub.getAsJsonArray("answers").get(2).getAsJsonObject().get("isCheck").getAsString());
        assertTrue(sub.getAsJsonArray("answers").get(2).getAsJsonObject().get("practicePictures").getAsString().contains("/files/"));
        QuestionResolveActivity r = Robolectric.buildActivity(QuestionResolveActivity.class, review).setup().get();
        until(() -> "1/3".equals(text(r, R.id.tv_count)));
        // The review renders asynchronously; the option picked earlier appears as answer B.
        until(() -> Backend.find(r.findViewById(R.id.vp), "我的答案：B") != null);
        ((ViewPager) r.findViewById(R.id.vp)).setCurrentItem(2);
        // The third page is the last of three, so moving there shows the last-question toast.
        assertEquals("这已经是最后一题", Backend.toast());
    }

    /** The first question's join state once its reply has come (the button shows 加入错题本 before it). */
    static String joinStatus(QuestionResolveActivity r) {
        try {
            // The join state is read through the private entry field; the test therefore depends
            // on that field's name, and a null entry means the reply has not arrived.
            java.lang.reflect.Field f = QuestionResolveActivity.class.getDeclaredField("entry");
            f.setAccessible(true);
            com.evtevik.feichangyunke.bean.ResolveEntry e = (com.evtevik.feichangyunke.bean.ResolveEntry) f.get(r);
            return e == null ? null : e.list.get(0).joinStatus;
        } catch (ReflectiveOperationException x) {
            throw new IllegalStateException(x);
        }
    }

    @Test
    public void reviewAddsToMistakeBookOnce() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), QuestionResolveActivity.class).putExtra("ewId", "8601").putExtra("isCorrect", "");
        QuestionResolveActivity r = Robolectric.buildActivity(QuestionResolveActivity.class, in).setup().get();
        // The button shows this text even before the reply, so joinStatus is awaited too, to make
        // sure the tap acts on loaded data.
        until(() -> joinStatus(r) != null && "加入错题本".equals(text(r, R.id.topbar_right_text)));
        tap(r.findViewById(R.id.topbar_right_text));
        until(() -> "已加入错题本".equals(text(r, R.id.topbar_right_text)));
        assertTrue(Backend.find(dialog(), "加入错题本成功\n可在错题本中查看详情") != null);
        // Once added, the button is no longer clickable, so a question cannot be added twice from
        // this screen.
        assertFalse(r.findViewById(R.id.topbar_right_text).isClickable());
        JsonObject m = state("mistakes").get(state("mistakes").size() - 1).getAsJsonObject();
        // The server records the question and the answer from the submission.
        assertEquals("8214", m.get("questionId").getAsString());
        assertEquals("A", m.getAsJsonObject("question").get("myAnswer").getAsString());
        // A new screen for the same submission reads the joined state back from the server.
        QuestionResolveActivity again = Robolectric.buildActivity(QuestionResolveActivity.class, in).setup().get();
        until(() -> "已加入错题本".equals(text(again, R.id.topbar_right_text)));
    }

    /** 取消 and a refused submit leave nothing behind: the stored submission has each answer once. */
    @Test
    public void cancelAndFailedSubmitThenEachAnswerOnce() {
        QuestionListActivity a = open("8101", "2", null, null);
        List<QuestionFragment> p = pages(a, 2);
        // Only the first of two questions is answered, so submitting asks for confirmation about
        // the unanswered one.
        choose(p.get(0), 1);
        tap(a.findViewById(R.id.topbar_right_tv1));
        until(() -> Backend.find(dialog(), "还有未做答的练习题，是否提交？") != null);
        // Cancelling must leave nothing submitted.
        click(dialog(), "取消");
        // A stored submission for the same examination makes the server refuse the next submit as
        // already done.
        Backend.put("submissions", "[{\"ewId\":\"1\",\"examinationId\":\"8101\",\"studentId\":\"1\",\"score\":0,\"submitTime\":1,\"answers\":[]}]");
        tap(a.findViewById(R.id.topbar_right_tv1));
        until(() -> Backend.find(dialog(), "确定") != null && ShadowDialog.getLatestDialog().isShowing());
        click(dialog(), "确定");
        until(() -> "已提交过该测验".equals(Backend.toast()));
        // Clearing the submissions lets the third attempt go through.
        Backend.put("submissions", "[]");
        tap(a.findViewById(R.id.topbar_right_tv1));
        until(() -> ShadowDialog.getLatestDialog().isShowing() && Backend.find(dialog(), "确定") != null);
        click(dialog(), "确定");
        // The review screen starts only after the server has stored the submission, so waiting for
        // it orders the reads below.
        started(a);
        JsonObject sub = state("submissions").get(0).getAsJsonObject();
        // After three submit attempts, the stored submission holds exactly the two answers, none
        // repeated.
        assertEquals(2, sub.getAsJsonArray("answers").size());
        assertEquals(50, sub.get("score").getAsInt());
    }

    @Test
    public void failedLoadClosesAndPickerOpensAfterGrant() {
        // A set with no questions closes the screen with a toast instead of showing empty pages.
        QuestionListActivity empty = open("8034", "1", "1", "2");
        until(empty::isFinishing);
        assertEquals("暂无试题", Backend.toast());
        pages(open("9301", "1", "2", "1"), 1);
        QuestionListActivity a = open("8035", "1", "1", "2");
        List<QuestionFragment> p = pages(a, 2);
        tap(p.get(0).getView().findViewById(R.id.rl_img));
        // Without permission, the photo tap asks for permissions instead of opening the picker.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertTrue(java.util.Arrays.asList(req.requestedPermissions).contains(Manifest.permission.CAMERA));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions);
        // Robolectric does not call back on its own, so the result is delivered by hand; an
        // all-zero array means PERMISSION_GRANTED for each permission.
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[req.requestedPermissions.length]);
        // The picker is opened from posted work, so the looper is drained before reading the
        // started intent.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.donkingliang.imageselector.ImageSelectorActivity", pick.getComponent().getClassName());
    }
}
