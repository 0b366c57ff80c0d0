/*
 * Drives the growth-record screens end to end against Backend's seeded data, which starts with two
 * records, so every list test begins with list(2). The helpers chain into flows. A tap starts a
 * screen, Backend.started captures its intent, and RecordScreens.open builds the screen from that
 * intent. When the screen closes, RecordScreens.result hands its result back to the caller, which
 * then reloads. Tests only wait on and assert what the views show: row counts, row texts, toasts,
 * dialog state and finishing.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static com.evtevik.feichangyunke.RecordScreens.rows;
import static com.evtevik.feichangyunke.RecordScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.evtevik.feichangyunke.ui.activity.me.AddCzjlActivity;
import com.evtevik.feichangyunke.ui.activity.me.CzjlDetailActivity;
import com.evtevik.feichangyunke.ui.activity.me.GrowthRecordTypeActivity;
import com.evtevik.feichangyunke.ui.activity.me.MyCZJLActivity;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordAddAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Growth records (list, detail, share, delete) and adding one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h2400dp")
public class GrowthRecordTest {
    @Before
    public void setUp() {
        // fresh comes before loggedIn so each test sees only the seeded records and a new session,
        // with nothing left over from an earlier test.
        Backend.fresh();
        Backend.loggedIn();
    }

    /** The home tile czjl starts the list as HomeFragment.jumpToActivity does (with an empty Bundle). */
    static MyCZJLActivity list(int expected) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MyCZJLActivity.class).putExtras(new android.os.Bundle());
        MyCZJLActivity a = Robolectric.buildActivity(MyCZJLActivity.class, in).setup().get();
        // The list loads asynchronously, so this polls until the adapter holds exactly the
        // expected count; returning earlier would hand the caller an empty or partly bound list.
        until(() -> rows(a.findViewById(R.id.rv)) == expected);
        return a;
    }

    /** Opens a row's detail page. */
    static CzjlDetailActivity detail(MyCZJLActivity list, String title, Intent[] started) {
        RecordScreens.tapRow(list.findViewById(R.id.rv), title);
        // started is a one-element array used as an out-parameter, because the caller later needs
        // the launching intent to relay the detail's result back to the list.
        started[0] = Backend.started(list);
        return RecordScreens.open(CzjlDetailActivity.class, started[0]);
    }

    static void delete(CzjlDetailActivity d) {
        // Deleting is the second right-hand top-bar icon followed by the dialog's confirm button;
        // callers decide what to wait for, since a refused delete keeps the page open.
        tap(d.findViewById(R.id.topbar_right_iv2));
        Backend.click(RecordScreens.dialog(), "确认");
    }

    /** Rows newest first; the detail page shares the record's link and deletes it, and the list drops its row. */
    @Test
    public void shareAndDeleteRecord() {
        MyCZJLActivity list = list(2);
        View first = RecordScreens.row(list.findViewById(R.id.rv), "参加校运会800米跑");
        assertEquals("身心健康", text(first, R.id.tv_tag));
        Intent[] started = new Intent[1];
        CzjlDetailActivity d = detail(list, "参加校运会800米跑", started);
        // The pattern accepts any word token, so the test does not depend on the session token's
        // value, while sgrId=10601 and ids=1 must match exactly.
        assertTrue(started[0].getStringExtra("BUNDLE_KEY_URL").matches(".*/bsyx/statics/html/czxq\\.html\\?token=\\w+&sgrId=10601&ids=1"));
        assertEquals("成长详情", text(d.getWindow().getDecorView(), R.id.topbar_title));
        assertEquals(View.VISIBLE, d.findViewById(R.id.topbar_right_iv1).getVisibility());

        tap(d.findViewById(R.id.topbar_right_iv1));
        until(() -> shadowOf(d).peekNextStartedActivity() != null);
        // The started intent carries the actual send intent in EXTRA_INTENT, the way
        // Intent.createChooser wraps it, so the shared text is read from that inner intent.
        Intent send = shadowOf(d).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Unlike the detail URL, the shared link has no token: sgrId follows the question mark
        // directly.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/bsyx/statics/html/czxq.html?sgrId=10601"));

        delete(d);
        // The result can only be relayed once the detail is finishing; the list reloads when it
        // receives it, dropping from 2 rows to 1.
        until(d::isFinishing);
        RecordScreens.result(list, started[0], d);
        until(() -> rows(list.findViewById(R.id.rv)) == 1);
        assertNull(Backend.find(list.findViewById(R.id.rv), "参加校运会800米跑"));
    }

    /** iv1 → type, a picture (uploaded at once) and text; the new record heads the list. */
    @Test
    public void addedRecordHeadsTheList() throws Exception {
        MyCZJLActivity list = list(2);
        tap(list.findViewById(R.id.topbar_right_iv1));
        Intent started = Backend.started(list);
        AddCzjlActivity add = RecordScreens.open(AddCzjlActivity.class, started);
        pickType(add, "艺术素养");
        // The picture is uploaded as soon as it is picked, and pickPicture waits for that upload,
        // so by the submit tap the image URL is already known.
        pickPicture(add);
        ((EditText) add.findViewById(R.id.et_content)).setText("合唱比赛获得一等奖");
        tap(add.findViewById(R.id.topbar_right_text));
        until(add::isFinishing);
        RecordScreens.result(list, started, add);
        // Three rows: the two seeded records plus the new one.
        until(() -> rows(list.findViewById(R.id.rv)) == 3);
        View first = ((RecyclerView) list.findViewById(R.id.rv)).getLayoutManager().findViewByPosition(1);
        assertEquals("合唱比赛获得一等奖", text(first, R.id.tv_title));
        assertEquals("艺术素养", text(first, R.id.tv_tag));
    }

    static void pickType(AddCzjlActivity add, String type) {
        tap(add.findViewById(R.id.tv_type));
        Intent pick = Backend.started(add);
        GrowthRecordTypeActivity types = RecordScreens.open(GrowthRecordTypeActivity.class, pick);
        // Backend.find returns the view whose text is the type name; that entry is selected, then
        // confirmed with the top-bar text.
        tap(Backend.find(types.findViewById(R.id.recyclerView), type));
        tap(types.findViewById(R.id.topbar_right_text));
        RecordScreens.result(add, pick, types);
        // This check proves the add screen read the type from the relayed result.
        assertEquals(type, text(add.getWindow().getDecorView(), R.id.tv_type));
    }

    static void pickPicture(AddCzjlActivity add) throws Exception {
        // Storage and camera permissions are granted before the tap so that the tap goes on to
        // start the picker, which Backend.started then captures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView imgs = add.findViewById(R.id.rv_img);
        tap(imgs.getLayoutManager().findViewByPosition(0));
        Intent pick = Backend.started(add);
        File img = File.createTempFile("czjl", ".jpg");
        // A few bytes are written so the picked path names an existing, non-empty file that the
        // upload can read.
        Files.write(img.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(img.getPath());
        // The picker's answer is delivered for the captured request, with the file path in the
        // list stored under ImageSelector.SELECT_RESULT.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        // getImgUrl fills only once the upload answers, so polling it keeps the caller from
        // submitting before the image URL exists.
        until(() -> !((GrowthRecordAddAdapter) imgs.getAdapter()).getImgUrl().isEmpty());
    }

    /** The type screen needs a choice; the add screen needs text, a type and a picture. */
    @Test
    public void addNeedsEveryPart() throws Exception {
        // Built with no intent, so nothing is selected when the confirm tap arrives.
        GrowthRecordTypeActivity types = Robolectric.buildActivity(GrowthRecordTypeActivity.class).setup().get();
        tap(types.findViewById(R.id.topbar_right_text));
        assertEquals("请选择记录类型", Backend.toast());
        assertFalse(types.isFinishing());

        AddCzjlActivity add = Robolectric.buildActivity(AddCzjlActivity.class).setup().get();
        View submit = add.findViewById(R.id.topbar_right_text);
        tap(submit);
        // The add screen checks its parts in a fixed order: content, then type, then picture. Each
        // tap reports only the first missing part, so the asserts below follow that order.
        assertEquals("请输入内容", Backend.toast());
        ((EditText) add.findViewById(R.id.et_content)).setText("读完一本书");
        tap(submit);
        assertEquals("请选择记录类型", Backend.toast());
        pickType(add, "学习成长");
        tap(submit);
        assertEquals("请选择图片", Backend.toast());
        // With the picture still missing, the screen must stay open.
        assertFalse(add.isFinishing());
    }

    /** An unknown record's delete is refused (dialog closed, page kept); deleting the last record empties the list. */
    @Test
    public void refusedDeleteAndEmptyList() {
        // The detail is built directly with sgrId 99999, which the seeded data does not hold, so
        // the backend refuses the delete.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CzjlDetailActivity.class)
                .putExtra("BUNDLE_KEY_URL", "http://127.0.0.1/x").putExtra("BUNDLE_KEY_TITLE", "成长详情").putExtra("sgrId", "99999").putExtra("sgrCheck", "0");
        CzjlDetailActivity gone = Robolectric.buildActivity(CzjlDetailActivity.class, in).setup().get();
        // With this intent the share icon is hidden, unlike the seeded detail in
        // shareAndDeleteRecord.
        assertEquals(View.GONE, gone.findViewById(R.id.topbar_right_iv1).getVisibility());
        delete(gone);
        until(() -> "记录不存在".equals(Backend.toast()));
        // The confirm dialog closes even though the delete was refused.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(gone.isFinishing());

        MyCZJLActivity list = list(2);
        Intent[] started = new Intent[1];
        // Each record is deleted in turn. The wait is on the title vanishing rather than on a
        // count, since the count after each step depends on which record went first.
        for (String title : new String[]{"参加校运会800米跑", "完成了一幅水彩画"}) {
            CzjlDetailActivity d = detail(list, title, started);
            delete(d);
            until(d::isFinishing);
            RecordScreens.result(list, started[0], d);
            until(() -> Backend.find(list.findViewById(R.id.rv), title) == null);
        }
        assertEquals(0, rows(list.findViewById(R.id.rv)));
        // With zero rows the list switches to its empty view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());
    }
}
