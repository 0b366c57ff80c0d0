/*
 * Drives the student profile screens under Robolectric against a Backend that is reset and logged
 * in before each test, and checks both what the screens show and what the Backend stores
 * afterwards. Shared helpers open the loaded profile screen, read the first student and profile
 * records back as JSON, build picture files, answer the image selector with a file path, and open
 * and submit the field-edit screen that a tapped row starts. Each test taps a row, builds the next
 * screen from the Intent that tap started, and submits there. It then resumes or reopens the
 * profile screen to see the saved value. Most steps poll with until because replies arrive
 * asynchronously.
 */
package com.evtevik.feichangyunke;

import static com.evtevik.feichangyunke.AccountSecurityTest.fromMe;
import static com.evtevik.feichangyunke.AccountSecurityTest.open;
import static com.evtevik.feichangyunke.AccountSecurityTest.text;
import static com.evtevik.feichangyunke.AccountTest.type;
import static com.evtevik.feichangyunke.Backend.tap;
import static com.evtevik.feichangyunke.Backend.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.evtevik.feichangyunke.ui.activity.me.FaceActivity;
import com.evtevik.feichangyunke.ui.activity.me.FamilyImgActivity;
import com.evtevik.feichangyunke.ui.activity.me.ParentInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.PersonInfoActivity;
import com.evtevik.feichangyunke.ui.activity.me.UpdateInfoActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

/** Personal and school-record info, field edits, photos, birthday, face entry, parents, family image. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Runs before every test, so each test starts from the state these two calls leave rather than
     * from an earlier test's edits.
     */
    @Before
    public void setUp() {
        Backend.fresh();
        Backend.loggedIn();
    }

    /** The profile screen as the me tab opens it, loaded. */
    static ActivityController<PersonInfoActivity> info() {
        // The nickname goes in as an extra, as when the me tab opens the screen;
        // personalAndSchoolRecordInfo expects it shown in tv_nickname.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("nickname", "小明");
        ActivityController<PersonInfoActivity> c = Robolectric.buildActivity(PersonInfoActivity.class, i).setup();
        // setup() only starts the load. Once the name text matches the seeded full name the reply
        // has been applied, so callers can read the other personal fields straight away.
        until(() -> text(c.get(), R.id.tv_name).equals("李小明"));
        return c;
    }

    /** A field of the stand-in's student 1, or of a part (family, faces) of its profile. */
    static JsonObject student() {
        // Takes element 0 of the array that the admin "get" call returns for key=students; the
        // tests rely on at least one seeded student, since get(0) on an empty array throws.
        return JsonParser.parseString(Backend.admin("get", "key=students")).getAsJsonArray().get(0).getAsJsonObject();
    }

    /**
     * The same read for key=profiles; the tests look inside it for the family object and the face
     * photo entries.
     */
    static JsonObject profile() {
        return JsonParser.parseString(Backend.admin("get", "key=profiles")).getAsJsonArray().get(0).getAsJsonObject();
    }

    /** A picture file as the image selector hands it back; empty = a file of no bytes. */
    static File picture(boolean empty) throws Exception {
        // The file is created in the app's cache dir with a .png suffix even when it is meant to
        // stay empty.
        File f = File.createTempFile("pick", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(f)) {
            // A 6x4 ARGB_8888 bitmap compressed to PNG at quality 100 gives a small real image;
            // with empty true nothing is written, so the closed file has length 0.
            if (!empty) Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** Taps the view that opens the image selector and answers it with the file. */
    static void pick(Activity a, View opener, File f) {
        tap(opener);
        // The tap must come first: receiveResult below has to be given this same started Intent
        // for the activity to match the result to its request.
        Intent sel = Backend.started(a);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // The path list goes under ImageSelector.SELECT_RESULT with RESULT_OK, which is how the
        // activity receives a completed pick.
        shadowOf(a).receiveResult(sel, Activity.RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
    }

    static byte[] download(String url) throws Exception {
        // Reads everything the URL serves, so tests can compare the uploaded bytes with the picked
        // file; the URL must be reachable from the test JVM.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Taps a profile row and builds the UpdateInfoActivity it starts. */
    static UpdateInfoActivity edit(Activity from, int row, String upKey) {
        tap(from.findViewById(row));
        Intent i = Backend.started(from);
        // Checking up_key here makes a row wired to the wrong field fail at the tap rather than
        // later at the stored value.
        assertEquals(upKey, i.getStringExtra("up_key"));
        return open(UpdateInfoActivity.class, i);
    }

    static void done(UpdateInfoActivity u) {
        // The top bar's right text is the submit control. Waiting for isFinishing means the edit
        // screen accepted the value and closed itself.
        tap(u.findViewById(R.id.topbar_right_text));
        until(u::isFinishing);
    }

    @Test
    public void personalAndSchoolRecordInfo() {
        // fromMe taps that row on the me tab, and open builds the profile screen from the Intent
        // the tap started.
        PersonInfoActivity p = open(PersonInfoActivity.class, fromMe(R.id.rl_person_info));
        until(() -> text(p, R.id.tv_name).equals("李小明"));
        assertEquals("小明", text(p, R.id.tv_nickname));
        assertEquals("男", text(p, R.id.tv_sex));
        assertEquals("150", text(p, R.id.tv_shengao));
        assertEquals("2011-05-01 08:00", text(p, R.id.tv_birthday));
        assertEquals("杭州市西湖区文三路1号", text(p, R.id.tv_fmaddress));
        assertEquals("开朗", text(p, R.id.tv_xgzp));
        // The school-record fields are awaited on their own, because the name wait above does not
        // cover them.
        until(() -> text(p, R.id.tv_xj_xueduan).equals("初中"));
        assertEquals("云课实验学校", text(p, R.id.tv_xj_school));
        assertEquals("初一(1)班", text(p, R.id.tv_xj_myclass));
        tap(p.findViewById(R.id.topbar_title));
        // Tapping the title opens a popup. Choosing its school-record entry renames the title and
        // swaps the blocks: ll_2 becomes visible and ll_1 becomes gone.
        Backend.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "学籍信息");
        assertEquals("学籍信息", text(p, R.id.topbar_title));
        assertEquals(View.VISIBLE, p.findViewById(R.id.ll_2).getVisibility());
        assertEquals(View.GONE, p.findViewById(R.id.ll_1).getVisibility());
    }

    @Test
    public void editedFieldsShownOnReturn() {
        ActivityController<PersonInfoActivity> c = info();
        UpdateInfoActivity u = edit(c.get(), R.id.info_14, "s_height");
        type(u, R.id.et_info, "165");
        done(u);
        // Pausing and resuming runs the profile screen's resume path, and that path is what shows
        // the new height without rebuilding the screen.
        c.pause().resume();
        until(() -> text(c.get(), R.id.tv_shengao).equals("165"));
        tap(c.get().findViewById(R.id.info_25));
        Intent i = Backend.started(c.get());
        UpdateInfoActivity nick = open(UpdateInfoActivity.class, i);
        type(nick, R.id.et_info, "明明");
        done(nick);
        // Robolectric does not pass results between separately built activities, so the edit
        // screen's result code and Intent are handed back by hand. The nickname is then shown at
        // once, with no polling.
        shadowOf(c.get()).receiveResult(i, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("明明", text(c.get(), R.id.tv_nickname));
        assertEquals("明明", student().get("studentNickname").getAsString());
    }

    /** No sex chosen: refused; 女 is sent as "1" and read back as 女. */
    @Test
    public void sexMustBeChosen() {
        // The sex edit screen is built directly from extras, with need_info empty so that no
        // choice starts selected.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpdateInfoActivity.class).putExtra("title", "性别")
                .putExtra("type", "7").putExtra("up_key", "s_sex").putExtra("up_type", "1").putExtra("need_info", "");
        UpdateInfoActivity u = Robolectric.buildActivity(UpdateInfoActivity.class, i).setup().get();
        // Submitting with nothing chosen must only toast; the screen does not finish here.
        tap(u.findViewById(R.id.topbar_right_text));
        assertEquals("请选择性别", Backend.toast());
        tap(u.findViewById(R.id.tv_woman));
        done(u);
        assertEquals("1", student().get("studentSex").getAsString());
        // info() builds a fresh profile screen, so this label comes from the stored "1" and not
        // from the edit screen's state.
        assertEquals("女", text(info().get(), R.id.tv_sex));
    }

    /** An empty upload is refused with a toast; a picture ends as the stand-in's ID photo. */
    @Test
    public void idPhotoUploads() throws Exception {
        PersonInfoActivity p = info().get();
        // The zero-byte file goes first, and the refusal toast is polled for because the upload is
        // asynchronous.
        pick(p, p.findViewById(R.id.info_1), picture(true));
        until(() -> "上传失败请重试！".equals(Backend.toast()));
        File f = picture(false);
        pick(p, p.findViewById(R.id.info_1), f);
        until(() -> student().has("studentIdPhoto"));
        assertTrue(student().get("studentIdPhoto").getAsString().matches("http://.*/files/\\d+\\.jpg"));
        assertArrayEquals(Files.readAllBytes(f.toPath()), download(student().get("studentIdPhoto").getAsString()));
    }

    @Test
    public void birthdayAndParentJobKept() {
        PersonInfoActivity p = info().get();
        tap(p.findViewById(R.id.info_10));
        // Finishing without turning the picker accepts the date it opens on. The assertion below
        // expects that date to differ from the seeded 2011-05-01 08:00.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        String day = text(p, R.id.tv_birthday);
        // The format is yyyy-MM-dd HH:mm, the same 16-character shape as "2011-05-01 08:00".
        assertTrue(day, day.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d") && !day.equals("2011-05-01 08:00"));
        tap(p.findViewById(R.id.info_27));
        // The positive button accepts the profession dialog's preselected entry, which the next
        // line expects to be 医生.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("医生", text(p, R.id.tvProfession));
        // profession may be missing from the record until it is saved, so has() guards the get.
        until(() -> student().has("profession") && student().get("profession").getAsString().equals("医生"));
        until(() -> day.equals(student().get("studentBirthday").getAsString()));
        // A newly built screen proves that both values are read back from the Backend and are not
        // held over in the old screen.
        PersonInfoActivity again = info().get();
        assertEquals(day, text(again, R.id.tv_birthday));
        assertEquals("医生", text(again, R.id.tvProfession));
    }

    @Test
    public void facePhotoReplaced() throws Exception {
        PersonInfoActivity p = info().get();
        tap(p.findViewById(R.id.topbar_title));
        // The face row sits in the school-record block, so the view is switched before xj_info_10
        // is tapped.
        Backend.click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "学籍信息");
        tap(p.findViewById(R.id.xj_info_10));
        FaceActivity face = open(FaceActivity.class, Backend.started(p));
        ImageView first = face.findViewById(R.id.iv_face_1);
        pick(face, first, picture(false));
        // Gson's JsonObject keeps insertion order, so this pattern needs photoUrl before
        // facePosition, with position 1 for the first face slot.
        until(() -> profile().toString().matches(".*\\{\"photoUrl\":\"http://[^\"]*/files/\\d+\\.jpg\",\"facePosition\":1}.*"));
        // A drawable that was not created from a resource id means the placeholder in iv_face_1
        // has been replaced by a loaded image.
        until(() -> shadowOf(first.getDrawable()).getCreatedFromResId() <= 0);
    }

    @Test
    public void mothersPhoneSet() {
        PersonInfoActivity p = info().get();
        tap(p.findViewById(R.id.fm_info_1));
        Intent i = Backend.started(p);
        assertEquals(ParentInfoActivity.class.getName(), i.getComponent().getClassName());
        // A controller is kept, not just the activity, so that pause and resume can be driven
        // after the edit.
        ActivityController<ParentInfoActivity> c = Robolectric.buildActivity(ParentInfoActivity.class, i).setup();
        until(() -> text(c.get(), R.id.tv_m_tel).equals("13700000002"));
        UpdateInfoActivity u = edit(c.get(), R.id.info_8, "sf_mother_phone");
        // Parent fields are sent with up_type "2", while the student's sex edit uses "1".
        assertEquals("2", u.getIntent().getStringExtra("up_type"));
        type(u, R.id.et_info, "13811112222");
        done(u);
        c.pause().resume();
        until(() -> text(c.get(), R.id.tv_m_tel).equals("13811112222"));
    }

    /** 确定 without a pick saves the image address the screen was given, and closes. */
    @Test
    public void familyImageKeptWithoutPick() {
        PersonInfoActivity p = info().get();
        tap(p.findViewById(R.id.fm_info_2));
        FamilyImgActivity fam = open(FamilyImgActivity.class, Backend.started(p));
        tap(fam.findViewById(R.id.topbar_right_text));
        until(fam::isFinishing);
        // Submitting with no pick stores the address the screen received in its imgurl extra,
        // which for the seed ends in /files/atlas-1.png.
        assertTrue(profile().getAsJsonObject("family").get("sfAtlas").getAsString().endsWith("/files/atlas-1.png"));
    }

    @Test
    public void familyImageUploaded() throws Exception {
        PersonInfoActivity p = info().get();
        tap(p.findViewById(R.id.fm_info_2));
        Intent i = Backend.started(p);
        // The screen receives the current family image address in imgurl before any pick.
        assertTrue(i.getStringExtra("imgurl").endsWith("/files/atlas-1.png"));
        FamilyImgActivity fam = open(FamilyImgActivity.class, i);
        File f = picture(false);
        pick(fam, fam.findViewById(R.id.iv_img), f);
        tap(fam.findViewById(R.id.topbar_right_text));
        until(fam::isFinishing);
        String atlas = profile().getAsJsonObject("family").get("sfAtlas").getAsString();
        // Only after submitting is the picked file uploaded and its new address saved in sfAtlas;
        // the download must match the picked bytes exactly.
        assertArrayEquals(Files.readAllBytes(f.toPath()), download(atlas));
    }
}
