/*
 * Shows and edits a student's profile on two switchable panels: personal details (ll1) and
 * enrollment details (ll2). When need_refresh is set, each resume fetches basic info and learning
 * info from the server and fills both panels. Tapping a row either opens UpdateInfoActivity with a
 * bundle naming the field, or edits in place through an image selector, a profession picker or a
 * date picker. In-place edits are posted at once through updateInfo; photos first go through
 * upfile, which compresses, uploads and then stores the returned value. The click handler,
 * onActivityResult and onResume share need_refresh so that a reload is skipped after edits already
 * shown locally.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.donkingliang.imageselector.utils.UriUtils;
import com.donkingliang.imageselector.utils.VersionUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.LearnInfoEntry;
import com.evtevik.feichangyunke.bean.ProfessionEntity;
import com.evtevik.feichangyunke.bean.UserInfoEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.glide.CircleTransform;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.ui.dialog.PickViewUtils;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Fields annotated with BindView are filled by ButterKnife from the layout returned by
 * getContentViewLayoutID, and they are null until that binding has run.
 */
public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.iv_zjhead)
    ImageView ivZjhead;
    @BindView(R.id.iv_xjhead)
    ImageView ivXjhead;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_enname)
    TextView tvEnname;
    @BindView(R.id.tv_vcnum)
    TextView tvVcnum;
    @BindView(R.id.tv_hznum)
    TextView tvHznum;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_qizi)
    TextView tvQizi;
    @BindView(R.id.tv_birthdayaddress)
    TextView tvBirthdayaddress; //出生地
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;    //出生日期
    @BindView(R.id.tv_shengao)
    TextView tvShengao;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_xuexing)
    TextView tvXuexing; // 血型
    @BindView(R.id.tv_xingzuo)
    TextView tvXingzuo; //星座
    @BindView(R.id.tv_jiguan)
    TextView tvJiguan;//籍贯
    @BindView(R.id.tv_mingzu)
    TextView tvMingzu; //民族
    @BindView(R.id.tv_hld)
    TextView tvHld;//霍兰德
    @BindView(R.id.tv_jk)
    TextView tvJk;//健康状况
    @BindView(R.id.tv_paxk)
    TextView tvPaxk;//偏爱学科
    @BindView(R.id.tv_xgzp)
    TextView tvXgzp;//性格自评
    @BindView(R.id.tv_xqah)
    TextView tvXqah;//兴趣爱好
    @BindView(R.id.tv_tytz)
    TextView tvTytz;//体质状况
    @BindView(R.id.tv_cytc)
    TextView tvCytc;//才艺特长
    @BindView(R.id.tv_fmaddress)
    TextView tvFmaddress;//家庭所在地
    @BindView(R.id.tv_teachertel)
    TextView tvTeachertel;
    @BindView(R.id.tv_tp)
    TextView tv_tp;
    @BindView(R.id.tvAge)
    TextView tvAge;
    @BindView(R.id.tvProfession)
    TextView tvProfession; //家长职业
    @BindView(R.id.common_toolbar)
    Toolbar commonToolbar;
    @BindView(R.id.tvFactory)
    TextView tvFactory;
    @BindView(R.id.llYunKe)
    LinearLayout llYunKe;
    @BindView(R.id.tvLearnSchool)
    TextView tvLearnSchool; //就读学校


    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.tv_xj_name)
    TextView tvXjName;

    @BindView(R.id.tv_teachername)
    TextView tv_teachername;

    @BindView(R.id.tv_xj_school)
    TextView tvXjSchool;
    @BindView(R.id.tv_xj_nianji)
    TextView tvXjNianji;
    @BindView(R.id.tv_xj_myclass)
    TextView tvXjMyclass;
    @BindView(R.id.tv_xj_address)
    TextView tvXjAddress;

    @BindView(R.id.tv_xj_xueduan)
    TextView tvXjXueduan;
    @BindView(R.id.tv_kwbx)
    TextView tvKwbx;

    @BindView(R.id.tv_xj_xuehao)
    TextView tvXjXuehao;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;


    @BindView(R.id.tv_xj_nickname)
    TextView tvXjNickname;


    /**
     * Holds the last successful basic-info response, stored by setInfo. It is null until the first
     * getInfo succeeds, which is why the certificate-image branch checks it before reading
     * sfAtlas.
     */
    UserInfoEntry userInfoEntry;
    /**
     * The title drop-down is created once in initPopWindow, and the title click toggles it, so
     * that method must have run before any title tap.
     */
    PopupWindow popupWindow;
    /**
     * Nickname shown in tv_nickname. It starts from the launch extras and is replaced by the value
     * returned from the nickname editor. setInfo writes it back on each refresh, so it never comes
     * from the server response.
     */
    String nickname;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getString yields null when the key is absent, and tv_nickname then shows empty text once
        // setInfo runs.
        nickname = extras.getString("nickname");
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
    protected void initViewsAndEvents() {
        // The screen starts on the personal-info panel; the popup's two entries switch between ll1
        // and ll2 later.
        topbarTitle.setText("个人信息");
        ll1.setVisibility(View.VISIBLE);
        // Both the popup and the birth-date picker are built here, before any click can reach
        // onViewClicked, which dereferences both without null checks.
        initPopWindow(mContext);
        initLunarPicker();
        // tv_tp only receives upload progress text from upfile and stays hidden, so that text is
        // never visible.
        tv_tp.setVisibility(View.GONE);
        llYunKe.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Every click sets this to true, then branches that update their own views clear it, and every
     * returning activity result clears it too; onResume reloads both panels only while it is true.
     * For example, editing the Chinese name through UpdateInfoActivity leaves it true, so coming
     * back refetches and shows the saved name.
     */
    boolean need_refresh = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Because the flag starts true, both requests also run on the first resume after creation;
        // the two requests are independent and may finish in either order.
        if (need_refresh) {
            getInfo();
            getLearInfo();
        }

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate so the window is built in that orientation;
        // any exception from the request is swallowed so creation still continues.
        try {
            //强制纵向显示
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_personinfo;
    }


    /**
     * One handler serves the rows of both panels; an id with no matching case below only sets
     * need_refresh and does nothing else.
     */
    @OnClick({
            R.id.topbar_title,
            R.id.info_1,
            R.id.info_2,
            R.id.info_3,
            R.id.info_4,
            R.id.info_5,
            R.id.info_6,
            R.id.info_7,
            R.id.info_8,
            R.id.info_9,
            R.id.info_10,
            R.id.info_11,
            R.id.info_12,
            R.id.info_13,
            R.id.info_14,
            R.id.info_15,
            R.id.info_17,
            R.id.info_18,
            R.id.info_19,
            R.id.info_20,
            R.id.info_21,
            R.id.info_22,
            R.id.info_23,
            R.id.info_24,
            R.id.info_25,
            R.id.info_26,
            R.id.info_27,
            R.id.info_28,
            R.id.info_29,
            R.id.info_30,

            R.id.xj_info_1, R.id.xj_info_2, 2131363203, 2131363204, 2131363205,
            R.id.xj_info_6, 2131363207, 2131363208, 2131363209, R.id.xj_info_10,
            2131362149, 2131362150, 2131362151, 2131362152
    })
    public void onViewClicked(View view) {
        // This is set before the switch so each branch reloads on return by default; branches that
        // handle their result locally clear it again.
        need_refresh = true;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.info_1://证件照
                // Opens a single-image pick with camera allowed; the result returns to
                // onActivityResult under request code 0x100 and replaces the ID photo.
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .canPreview(true) //是否可以预览图片
                        .start(this, 0x100); // 打开相册
                // The refresh is skipped because onActivityResult previews the picked image itself
                // and the upload then saves it.
                need_refresh = false;

                break;
            case R.id.info_3: //姓名
                // Each editor bundle carries a screen title, a type tag for the editor, the server
                // field name in up_key, and the update group in up_type, the same pair that
                // updateInfo sends as key and type.
                bundle = new Bundle();
                bundle.putString("title", "中文姓名");
                bundle.putString("type", "3");
                bundle.putString("up_key", "s_name");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_4:  //外名
                bundle = new Bundle();
                bundle.putString("title", "外文名");
                bundle.putString("type", "4");
                bundle.putString("up_key", "s_name_en");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_5:
                bundle = new Bundle();
                bundle.putString("title", "身份证号");
                bundle.putString("type", "5");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_identity_card");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_6:  //护照号
                bundle = new Bundle();
                bundle.putString("title", "护照号");
                bundle.putString("type", "6");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_passport_card");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_7: //性别
                bundle = new Bundle();
                bundle.putString("title", "性别");
                bundle.putString("type", "7");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_sex");
                // need_info passes the currently displayed value to the editor so it can start
                // from the existing choice.
                bundle.putString("need_info", tvSex.getText().toString());
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_8:   //民族
                bundle = new Bundle();
                bundle.putString("title", "民族 ");
                bundle.putString("type", "8");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_ethnic");
                readyGo(UpdateInfoActivity.class, bundle);
                break;

            case R.id.info_9:
                bundle = new Bundle();
                bundle.putString("title", "籍贯");
                bundle.putString("type", "9");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_native_place");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_10:  //出生日期
                // If the picker is already open it is dismissed and shown again, so each tap ends
                // with the picker visible.
                if (pvCustomLunar.isShowing()) {
                    pvCustomLunar.dismiss();

                }
                pvCustomLunar.show();
                break;
            case R.id.info_11:
                bundle = new Bundle();
                bundle.putString("title", "出生地");
                bundle.putString("type", "11");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_brith_place");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_12: //健康状况
                bundle = new Bundle();
                bundle.putString("title", "健康状况");
                bundle.putString("type", "12");
                bundle.putString("up_key", "s_healthy");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);

                break;
            case R.id.info_13:
                bundle = new Bundle();
                bundle.putString("title", "血型");
                bundle.putString("type", "13");
                bundle.putString("up_key", "s_blood_type");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_14:
                bundle = new Bundle();
                bundle.putString("title", "身高");
                bundle.putString("type", "14");
                bundle.putString("up_key", "s_height");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);

                break;
            case R.id.info_15:
                bundle = new Bundle();
                bundle.putString("title", "体重");
                bundle.putString("type", "15");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_body_weight");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_17:
                bundle = new Bundle();
                bundle.putString("title", "星座");
                bundle.putString("type", "17");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_constellation");
                bundle.putString("need_info", tvXingzuo.getText().toString());
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_18:
                bundle = new Bundle();
                bundle.putString("title", "霍兰德代码");
                bundle.putString("type", "18");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_holland_code");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_19: // 气质
                bundle = new Bundle();
                bundle.putString("title", "气质类型");
                bundle.putString("type", "19");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_temperament_type");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_20:
                bundle = new Bundle();
                bundle.putString("title", "课外补习信息");
                bundle.putString("type", "20");
                // This bundle sets no up_key, unlike the neighbouring branches.
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_21:  //性格自评
                bundle = new Bundle();
                bundle.putString("title", "性格自评");
                bundle.putString("type", "21");
                // These four fields use up_type 3 with so_ keys. The two family rows use up_type 2
                // with sf_ keys, and every other editable field uses up_type 1.
                bundle.putString("up_type", "3");
                bundle.putString("up_key", "so_character");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_22: //兴趣爱好 ,
                bundle = new Bundle();
                bundle.putString("title", "兴趣爱好");
                bundle.putString("type", "22");
                bundle.putString("up_type", "3");
                bundle.putString("up_key", "so_hobby");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_23://才艺特长
                bundle = new Bundle();
                bundle.putString("title", "才艺特长");
                bundle.putString("type", "23");
                bundle.putString("up_type", "3");
                bundle.putString("up_key", "so_speciality");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_24: //特异体质
                bundle = new Bundle();
                bundle.putString("title", "特异体质");
                bundle.putString("type", "24");
                bundle.putString("up_type", "3");
                bundle.putString("up_key", "so_corporeity");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_25:
                bundle = new Bundle();
                bundle.putString("title", "昵称");
                bundle.putString("type", "25");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "s_nickname");
                // The reload is skipped because the edited nickname comes back through request
                // code 0x102, and nickname is never read from the server response anyway.
                need_refresh = false;
                readyGoForResult(UpdateInfoActivity.class, 0x102, bundle);
                break;
            case R.id.info_26: //偏爱学科
                bundle = new Bundle();
                bundle.putString("title", "偏爱学科");
                bundle.putString("type", "26");
                bundle.putString("up_type", "1");
                bundle.putString("up_key", "Favoritesubject");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_27: //家长职业
                // The profession picker is rebuilt on every tap and saves its choice as soon as
                // one is selected.
                initPickView();
                break;
            case R.id.info_28://工作单位
                bundle = new Bundle();
                bundle.putString("title", "工作单位");
                // The three rows tagged yunke share one type value and differ only in up_key.
                bundle.putString("type", "yunke");
                bundle.putString("up_key", "employer");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_29://就读学校
                bundle = new Bundle();
                bundle.putString("title", "就读学校");
                bundle.putString("type", "yunke");
                bundle.putString("up_key", "school_name");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.info_30://年龄
                bundle = new Bundle();
                bundle.putString("title", "年龄");
                bundle.putString("type", "yunke");
                bundle.putString("up_key", "age");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.xj_info_1: //头像

                // The avatar pick returns under request code 0x101, where the circular preview is
                // set locally and the image uploaded, so no reload is wanted.
                need_refresh = false;
                ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .canPreview(true) //是否可以预览图片
                        .start(this, 0x101); // 打开相册
                break;
            case R.id.xj_info_2: //姓名
                bundle = new Bundle();
                bundle.putString("title", "姓名");
                bundle.putString("type", "xj_2");
                bundle.putString("up_key", "s_name");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.xj_info_6://学校
                bundle = new Bundle();
                bundle.putString("title", "学校");
                bundle.putString("type", "xj_6");
                bundle.putString("up_key", "sl_school_name");
                bundle.putString("up_type", "1");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.xj_info_10: //人脸录入
                // Face capture runs in its own screen, and nothing here is reloaded when it
                // returns.
                need_refresh = false;
                readyGo(FaceActivity.class);
                break;
            case R.id.fm_info_1://家庭成员信息
                readyGo(ParentInfoActivity.class);
                break;
            case R.id.fm_info_2: //相关证件图片
                bundle = new Bundle();
                // When basic info has not loaded yet, imgurl is left out and the image screen
                // opens without an existing URL.
                if (userInfoEntry != null) {
                    bundle.putString("imgurl", userInfoEntry.sfAtlas);
                }
                bundle.putString("up_type", "2");
                bundle.putString("up_key", "sf_atlas");
                readyGo(FamilyImgActivity.class, bundle);
                break;
            case R.id.fm_info_3:
                bundle = new Bundle();
                bundle.putString("title", "家庭地址");
                bundle.putString("type", "fm_3");
                bundle.putString("up_type", "2");
                bundle.putString("up_key", "sf_address");
                readyGo(UpdateInfoActivity.class, bundle);
                break;
            case R.id.topbar_title:
                //初始化显示pop窗口
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    //showAsDropDown是基于已有控件的位置，showAtLocation是依附父布局，在Window中的位置(相对于Window左下角)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // The negative y offset of one title height lifts the popup so its top
                        // meets the title's top rather than hanging below it; this four-argument
                        // overload also passes a gravity of 0.
                        popupWindow.showAsDropDown(topbarTitle, 0, -topbarTitle.getHeight(), 0);
                    } else {
                        // Before API 24 the popup is placed with showAtLocation relative to the
                        // window, shifted up by the toolbar height less 20 pixels.
                        popupWindow.showAtLocation(topbarTitle, Gravity.NO_GRAVITY, 0, -commonToolbar.getHeight() + 20);
                    }
                }


                break;
        }
    }


    /**
     * 职业选择器
     */
    private void initPickView() {
        // The callback reads only the first selected option, casts it back to ProfessionInfo,
        // shows its name and saves it under profession with up_type 1, with no reload.
        PickViewUtils.getInstance().initPickView(mContext, 1, (picker, selectedPosition, selectedOptions) -> {
            String text = ((ProfessionEntity.ProfessionInfo) selectedOptions[0]).getName();
            tvProfession.setText(text);
            // 更新职业
            updateInfo("1", "profession",text);
        });

        // Four fixed options are built after the listener is registered, and setData runs last so
        // the picker receives the list this tap created.
        ArrayList<ProfessionEntity.ProfessionInfo> data = new ArrayList<>();

        ProfessionEntity.ProfessionInfo entity_1 = new ProfessionEntity.ProfessionInfo();
        entity_1.setName("医生");
        data.add(entity_1);

        ProfessionEntity.ProfessionInfo entity_2 = new ProfessionEntity.ProfessionInfo();
        entity_2.setName("学生");
        data.add(entity_2);

        ProfessionEntity.ProfessionInfo entity_3 = new ProfessionEntity.ProfessionInfo();
        entity_3.setName("老师");
        data.add(entity_3);

        ProfessionEntity.ProfessionInfo entity_4 = new ProfessionEntity.ProfessionInfo();
        entity_4.setName("其他");
        data.add(entity_4);


        PickViewUtils.getInstance().setData(data);
    }

    /**
     * 拍照、选择 onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This is cleared on every result, so returning from any screen opened for a result skips
        // the reload in the following onResume.
        need_refresh = false;
        if (resultCode == RESULT_OK) {
            // Only the first returned path is used, so the list must hold at least one entry or
            // get(0) throws.
            if (requestCode == 0x100) {  //0x100 = 256  0x101 = 257  0x102 = 258
                //返回的图片集合
                ArrayList<String> mImgSrcList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                if (mImgSrcList == null) return;
                String imgsrc_s = mImgSrcList.get(0);
                // On Android Q and later the file path is turned into a content Uri for Glide to
                // load; earlier versions load the path directly. In both cases upfile receives the
                // raw path.
                if (VersionUtils.isAndroidQ()) {
                    Uri imageUri = UriUtils.getImageContentUri(mContext, imgsrc_s);
                    Glide.with(mContext).load(imageUri).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(ivZjhead);
                } else {
                    Glide.with(mContext).load(imgsrc_s).placeholder(R.mipmap.ic_default_img).error(R.mipmap.ic_default_faild).into(ivZjhead);
                }

                // The ID photo is saved under s_id_photo with up_type 1 once the upload reply
                // supplies a value.
                upfile(imgsrc_s, "1", "s_id_photo");
            } else if (requestCode == 0x101) {
                ArrayList<String> mImgSrcList = data.getStringArrayListExtra(ImageSelector.SELECT_RESULT);
                if (mImgSrcList == null) return;
                String imgsrc_s    = mImgSrcList.get(0);
                if (VersionUtils.isAndroidQ()) {
                    Uri imageUri = UriUtils.getImageContentUri(mContext, imgsrc_s);
                    Glide.with(mContext).load(imageUri).
                            apply(RequestOptions.bitmapTransform(new CircleTransform(mContext)))
                            .placeholder(R.mipmap.ic_header).into(ivXjhead);
                } else {
                    Glide.with(mContext).load(imgsrc_s).
                            apply(RequestOptions.bitmapTransform(new CircleTransform(mContext)))
                            .placeholder(R.mipmap.ic_header).into(ivXjhead);
                }
                // The avatar is saved under s_header in the same way as the ID photo.
                upfile(imgsrc_s, "1", "s_header");
            }else if(requestCode==0x102){
                String nick = data.getStringExtra("nickname");
                // The field takes the returned value even when it is empty, but the view changes
                // only for a non-empty value; a later setInfo would then display whatever the
                // field holds.
                nickname = nick;
                if(!TextUtils.isEmpty(nick)){
                    tv_nickname.setText(nickname);

                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compresses the picked image with Luban, uploads the result, and on a 200 reply passes the
     * returned value to updateInfo under the given type and key. The loading dialog shown here is
     * hidden by updateInfo's callback on the success path, and by this method on each failure
     * path.
     */
    void upfile(String imgurl, String type, String key) {
        showLoadingDialog("上传中请稍后");
        File file = new File(imgurl);
        Luban.with(PersonInfoActivity.this)
                .load(file)
                .ignoreBy(500)
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        // Paths that are empty or end in .gif are excluded from compression, so
                        // such files are uploaded unchanged.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        // Because tv_tp is hidden, these texts only record the path and result of
                        // each upload step.
                        tv_tp.setText("开始上传图片 succ：" + file.getPath());

                        HttpParams params = new HttpParams();
                        params.put("file", file);
                        OkGoUtils.post("upfile", ApiConstants.URL_UPLOAD, params, null, new StringCallback() {
                            @Override
                            public void onSuccess(Response<String> response) {
                                // value1 of the parsed reply holds what the server returned for
                                // the uploaded file, and it becomes the stored field value.
                                CommEntry commEntry = JSonUtil.pramUpLoadImg(response.body());
                                if (commEntry.code == 200) {
                                    // The dialog stays up at this point; updateInfo hides it when
                                    // the save request finishes.
                                    updateInfo(type, key, commEntry.value1);
                                    tv_tp.setText("图片 succ：" + file.getPath() + "\n" + commEntry.value1);
                                } else {
                                    hideLoadingDialog();
                                    showToast("上传失败请重试！");
                                }
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                hideLoadingDialog();
                                tv_tp.setText(tv_tp.getText() + "\n上传图片 err：" + response.body() + " " + response.message()
                                        + " " + response.toString());
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        showToast("上传失败请重试！");
                    }
                }).launch();
    }

    /**
     * Posts one field to the basic-info update endpoint as up_key=up_value together with
     * type=up_type. For example, picking 2010-03-05 08:30 in the date picker sends
     * s_brithday=2010-03-05 08:30 and type=1. A non-200 code shows the server's msg, while success
     * is silent and leaves the value the caller already displayed.
     */
    void updateInfo(String up_type, String up_key, String up_value) {
        HttpParams params = new HttpParams();
        params.put(up_key, up_value);
        params.put("type", up_type);
        OkGoUtils.post("updateInfo", ApiConstants.URL_UPDATEBASICINFORMATION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The dialog is hidden before the code is checked, so the upload flow's dialog
                // closes whatever the reply says.
                hideLoadingDialog();
                CommEntry e = JSonUtil.pramCommJson(response.body());
                if (e.code != 200) {
                    showToast(e.msg);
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
     * 标题下拉菜单：切换个人信息与学籍信息
     */
    public void initPopWindow(Context context) {
        //初始化 View
        View popView = LayoutInflater.from(context).inflate(R.layout.layout_person_pop, null);
        //找到控件
        popView.findViewById(R.id.tv_to_home).setOnClickListener(new View.OnClickListener() {
            // Switching to the personal panel hides the enrollment panel and closes the popup in
            // the same tap.
            @Override
            public void onClick(View v) {
                //切换到个人信息
                topbarTitle.setText("个人信息");
                ll1.setVisibility(View.VISIBLE);
                ll2.setVisibility(View.GONE);
                popupWindow.dismiss();
            }
        });
        popView.findViewById(R.id.tv_to_msg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换到学籍信息
                topbarTitle.setText("学籍信息");
                ll1.setVisibility(View.GONE);
                ll2.setVisibility(View.VISIBLE);
                popupWindow.dismiss();
            }
        });
        // WRAP_CONTENT in both directions sizes the popup to the inflated layout.
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background set and outside touches enabled, a tap outside closes the popup;
        // focusable false leaves focus with the activity.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // 点其他地方消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
    }

    /**
     * Fetches basic info with no parameters and, on a 200 code, fills the personal panel through
     * setInfo; the isFinishing check stops view updates once the activity is closing.
     */
    void getInfo() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getInfo", ApiConstants.URL_BASICINFORMATION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();

                UserInfoEntry entry = JSonUtil.pramUserInfo(response.body());
                if (entry.commEntry.code == 200) {
                    if (!isFinishing()) {
                        setInfo(entry);
                    }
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
     * Fetches enrollment info and fills the second panel on a 200 code; unlike getInfo, it does
     * not check isFinishing before writing views.
     */
    void getLearInfo() {
        HttpParams params = new HttpParams();
        OkGoUtils.get("getLearInfo", ApiConstants.URL_LEARNINFORMATION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                LearnInfoEntry entry = JSonUtil.pramLearnInfo(response.body());
                if (entry.commEntry.code == 200) {
                    setLearnInfo(entry);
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
     * Writes the enrollment panel, turning the study-period code into a label through getPerido
     * first.
     */
    private void setLearnInfo(LearnInfoEntry info) {

        tvXjXuehao.setText(info.slStudentNo);
        tvXjName.setText(info.studentName);
        tvXjSchool.setText(info.slSchoolName);
        tvXjNianji.setText(info.gradeName);
        tvXjMyclass.setText(info.className);
        tvXjXueduan.setText(getPerido(info.slStudyPeriod));
        tv_teachername.setText(info.teacherName);
        tvTeachertel.setText(info.teacherPhone);
    }

    /**
     * Maps period codes 1, 2 and 3 to the primary, junior and senior school labels and returns any
     * other value unchanged, so "4" stays "4". A switch on a null string throws
     * NullPointerException, so the response must carry this field.
     */
    String getPerido(String slStudyPeriod) {
        String result = "";
        switch (slStudyPeriod) {
            case "1":
                result = "小学";
                break;
            case "2":
                result = "初中";
                break;
            case "3":
                result = "高中";
                break;
            default:
                result = slStudyPeriod;
                break;
        }

        return result;
    }

    /**
     * 配置显示页面
     */
    private void setInfo(UserInfoEntry info) {
        // The response is kept so the certificate-image row can pass sfAtlas to its screen.
        userInfoEntry = info;

        // The local nickname field is used instead of the response, so a nickname just returned
        // from the editor survives the reload.
        tv_nickname.setText(nickname);

        // Loading the ID photo and avatar from the server URLs here replaces any local preview set
        // in onActivityResult.
        Glide.with(mContext)
                .load(info.studentIdPhoto)
                .placeholder(R.mipmap.ic_default_img)
                .error(R.mipmap.ic_default_faild)
                .into(ivZjhead);

        Glide.with(mContext)
                .load(info.studentHeader)
                .apply(RequestOptions.bitmapTransform(new CircleTransform(mContext)))
                .placeholder(R.mipmap.ic_header)
                .into(ivXjhead);

        tvTel.setText(info.studentPhone);
        tvName.setText(info.studentName);
        tvEnname.setText(info.studentNameEn);
        tvVcnum.setText(info.studentIdentityCard);
        tvHznum.setText(info.studentPassportCard);
        tvSex.setText(info.studentSex);
        tvQizi.setText(info.studentTemperamentType);
        tvBirthdayaddress.setText(info.studentBirthPlace);
        tvBirthday.setText(info.studentBirthday);
        tvShengao.setText(info.studentHeight);
        tvWeight.setText(info.studentBodyWeight);
        tvXuexing.setText(info.studentBloodType);
        tvXingzuo.setText(info.studentConstellation);
        tvJiguan.setText(info.studentNativePlace);
        tvMingzu.setText(info.studentEthnic);
        tvHld.setText(info.studentHollandCode);
        tvJk.setText(info.studentHealthy);
        tvPaxk.setText(info.Favoritesubject);
        tvXgzp.setText(info.soCharacter);
        tvXqah.setText(info.soHobby);
        tvTytz.setText(info.soCorporeity);
        tvCytc.setText(info.soSpeciality);
        tvFmaddress.setText(info.sfAddress);
        tvAge.setText(info.age);
        tvProfession.setText(info.profession);
        tvFactory.setText(info.employer);
        tvLearnSchool.setText(info.schoolName);
    }


    //---------------------------------时间选择器----------start---------------
    private TimePickerView pvCustomLunar;

    private void initLunarPicker() {
        // startDate and selectedDate both hold today, and endDate is set to 1 February 1950, since
        // Calendar months count from 0.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(1950, 1, 1);

        Calendar selectedDate = Calendar.getInstance();
        // The three-argument set leaves hour and minute unchanged, so selectedDate keeps the
        // current time of day.
        selectedDate.set(startDate.get(Calendar.YEAR), startDate.get(Calendar.MONTH), startDate.get(Calendar.DAY_OF_MONTH));
        //时间选择器
        pvCustomLunar = (new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = getTime(date);
                //设置显示时间
                tvBirthday.setText(time);

                // The date is saved straight away with no reload, since the view already shows the
                // new text.
                updateInfo("1", "s_brithday", time);
            }
        })
                .setDate(startDate)
                .setRangDate(endDate, selectedDate)
                .setLayoutRes(R.layout.pickerview_custom_lunar, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires onTimeSelect with the current wheel values
                                // before the picker closes, whereas cancel only closes it.
                                pvCustomLunar.returnData();
                                pvCustomLunar.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomLunar.dismiss();
                            }
                        });
                        //农历图标
                        CheckBox cb_lunar = (CheckBox) v.findViewById(R.id.cb_lunar);
                        cb_lunar.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Flips the picker between solar and lunar wheels by inverting its
                                // current mode.
                                pvCustomLunar.setLunarCalendar(!pvCustomLunar.isLunarCalendar());
                                //调整各列的宽度权重
                                setTimePickerChildWeight(v, isChecked ? 0.8f : 1f, !isChecked ? 1.1f : 1f);
                            }
                        });
                    }

                    /**
                     * 动态设置选择器子控件的宽度权重
                     * @param view
                     * @param yearWeight
                     * @param monthWeight
                     */
                    private void setTimePickerChildWeight(View view, float yearWeight, float monthWeight) {
                        //最外层容器
                        ViewGroup timepicker = view.findViewById(R.id.timepicker);
                        // The first child of the timepicker container is treated as the year
                        // column and each later child gets the second weight; every child must
                        // carry LinearLayout params or the casts throw.
                        final View year = timepicker.getChildAt(0);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) year.getLayoutParams();
                        params.weight = yearWeight;
                        year.setLayoutParams(params);
                        for (int i = 1; i < timepicker.getChildCount(); i++) {
                            View child = timepicker.getChildAt(i);
                            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) child.getLayoutParams();
                            p.weight = monthWeight;
                            child.setLayoutParams(p);
                        }
                    }

                })
                .setType(new boolean[]{true, true, true, true, true, true})
                .isCenterLabel(false)
                .setDividerColor(Color.RED)
                .build());
    }

    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Seconds are dropped, so a choice of 2010-03-05 08:30:15 becomes "2010-03-05 08:30",
        // which is both displayed and sent to the server.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    //---------------------------------时间选择器------------end----------------------

}
