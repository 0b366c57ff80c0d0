/*
 * Lets the user edit one profile field and posts the new value to the basic-information endpoint.
 * The caller passes title, type, up_key, up_type and an optional current value (need_info) as
 * extras. initViewsAndEvents uses type to choose which input panel is visible (the text panel
 * ll_1, the two-option ll_2, the sex toggle ll_3 or the single-choice list ll_4) and how the text
 * box is limited. Clicks on those panels store the choice in need_info or sex. The top-bar right
 * button then reads the text box, need_info or sex, depending on type, and sends it through
 * updateInfo as up_key=value plus type=up_type. A code-200 reply closes the screen; any other code
 * shows the server message and keeps the screen open.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.me.GrowthRecordTypeAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateInfoActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.topbar_right_text)
    TextView topbar_right_text;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.et_info)
    EditText etInfo;
    @BindView(R.id.tv_kw1)
    TextView tvKw1;
    @BindView(R.id.tv_kw2)
    TextView tvKw2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.tv_man)
    TextView tv_man;
    @BindView(R.id.tv_woman)
    TextView tv_woman;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.rv)
    RecyclerView rv;

    /**
     * Shown as the top-bar title and, after the "请输入" prefix, as the text box hint.
     */
    String title;
    /**
     * Picks both the panel set up in initViewsAndEvents and the value that the finish button
     * sends.
     */
    String type;
    /**
     * Name of the request parameter that carries the edited value.
     */
    String up_key;
    /**
     * Sent as the request's "type" parameter alongside the value.
     */
    String up_type;
    /**
     * "0" or "1" once chosen; it stays null until a choice is made, and a null value blocks submit
     * for type "7".
     */
    String sex;
    /**
     * Current or newly picked value; list clicks overwrite it, and for types 17, sf_3 and sf_4 it
     * is what gets submitted.
     */
    String need_info;

    /**
     * Holds the single-choice items shown in ll_4; it starts with the xingzuo array, which sf_3
     * and sf_4 replace.
     */
    GrowthRecordTypeAdapter adapter;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        title = extras.getString("title");
        type = extras.getString("type");
        up_key = extras.getString("up_key");
        up_type = extras.getString("up_type");
        // Defaults to "" so the need_info.equals(...) calls below work when the caller passes no
        // current value.
        need_info = extras.getString("need_info", "");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_updateinfo;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onPubEvent(EventCenter event) {

    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText(title);
        etInfo.setHint("请输入" + title);
        etInfo.setFocusable(true);

        // Posting to the decor view defers the keyboard request until after the current layout
        // pass, when the text box is attached to the window.
        getWindow().getDecorView().post(() -> {
            InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(etInfo, 0);
        });
        topbar_right_text.setTextColor(ContextCompat.getColor(mContext, R.color.app_theme_color));
        topbar_right_text.setVisibility(View.VISIBLE);
        topbar_right_text.setText("完成");

        adapter = new GrowthRecordTypeAdapter(this);
        // Builds the list items and pre-checks the one whose text equals need_info; with need_info
        // "" no item is checked.
        List<String> strings = Arrays.asList(getResources().getStringArray(R.array.xingzuo));
        List<GrowthRecordType> list = new ArrayList<>();
        for (String a : strings) {
            list.add(new GrowthRecordType(a, 0, need_info.equals(a)));
        }
        adapter.addAll(list);
        rv.setAdapter(adapter);

        // single choice: uncheck all, then check the clicked item
        adapter.setOnItemChildClickListener((view, position) -> {
            for (GrowthRecordType b : adapter.getList()) {
                b.setCheck(false);
            }
            GrowthRecordType b = adapter.getBean(position);
            b.setCheck(true);
            // Keeps the picked name so the finish button can send it without reading the adapter
            // again.
            need_info = b.getName();
            // A full refresh is needed because the loop above may have unchecked any row, not just
            // the clicked one.
            adapter.notifyDataSetChanged();
        });

        // Types not listed here leave the views as the layout defines them.
        switch (type) {
            case "5":
                etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
                // setFilters replaces any existing filters, so the only limit is 18 characters.
                etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                break;
            case "xj_6":
                etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
                etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                break;
            case "14":
            case "15":
                // Digits only, capped at 3 characters, so at most "999" can be typed.
                etInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter[] filters = new InputFilter[1];
                filters[0] = new InputFilter.LengthFilter(3);
                etInfo.setFilters(filters);
                break;
            case "21":
            case "23":
            case "24":
            case "22":
                // setHeight takes pixels; it gives a taller box for these longer free-text types.
                etInfo.setHeight(300);
                break;
            case "20":
                // Swaps the text panel for the two-option panel and preselects the first option in
                // bold.
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.VISIBLE);
                tvKw1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvKw2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKw1.setSelected(true);
                tvKw2.setSelected(false);
                break;
            case "7":
                ll_1.setVisibility(View.GONE);
                ll_3.setVisibility(View.VISIBLE);
                // Preselects from the current value: "男" gives sex "0" and "女" gives "1"; any
                // other value leaves sex null so the user must tap one.
                if (need_info.equals("男")) {
                    tv_man.setSelected(true);
                    sex = "0";
                } else if (need_info.equals("女")) {
                    sex = "1";
                    tv_woman.setSelected(true);
                }
                break;
            case "sf_2":
            case "fm_4":
                etInfo.setInputType(InputType.TYPE_CLASS_NUMBER);
                InputFilter[] filters2 = new InputFilter[1];
                // Digits only, capped at 11 characters.
                filters2[0] = new InputFilter.LengthFilter(11);
                etInfo.setFilters(filters2);

                break;
            case "6":
                etInfo.setInputType(InputType.TYPE_CLASS_TEXT);
                etInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                break;
            case "17":
                // Shows the list panel with the xingzuo items built above; a tapped item becomes
                // need_info.
                ll_1.setVisibility(View.GONE);
                ll_4.setVisibility(View.VISIBLE);
                break;
            case "sf_3":
                ll_1.setVisibility(View.GONE);
                ll_4.setVisibility(View.VISIBLE);
                // Same as the list panel above, but refreshData replaces the items with the xueli
                // array, pre-checking the one equal to need_info.
                List<String> sf3s = Arrays.asList(getResources().getStringArray(R.array.xueli));
                List<GrowthRecordType> sf3list = new ArrayList<>();
                for (String a : sf3s) {
                    sf3list.add(new GrowthRecordType(a, 0, need_info.equals(a)));
                }
                adapter.refreshData(sf3list);
                break;
            case "sf_4":
                ll_1.setVisibility(View.GONE);
                ll_4.setVisibility(View.VISIBLE);
                // Same again with the zhiye array.
                List<String> sf4s = Arrays.asList(getResources().getStringArray(R.array.zhiye));
                List<GrowthRecordType> sf4list = new ArrayList<>();
                for (String a : sf4s) {
                    sf4list.add(new GrowthRecordType(a, 0, need_info.equals(a)));
                }
                adapter.refreshData(sf4list);
                break;
        }

    }


    /**
     * Handles the option toggles and the finish button; the click wiring is set up in the binding
     * class.
     */
    @OnClick({R.id.tv_kw1, R.id.tv_kw2, R.id.tv_man, R.id.tv_woman, R.id.topbar_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_kw1:
                // The two options show their state only through bold text and the selected flag;
                // no field records which one is chosen.
                tvKw1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvKw2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKw1.setSelected(true);
                tvKw2.setSelected(false);
                break;
            case R.id.tv_kw2:
                tvKw1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvKw2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvKw1.setSelected(false);
                tvKw2.setSelected(true);
                break;
            case R.id.tv_man:
                // The views and the sex field are updated together, so what the user sees matches
                // what gets sent.
                tv_woman.setSelected(false);
                tv_man.setSelected(true);
                sex = "0";
                break;
            case R.id.tv_woman:
                tv_woman.setSelected(true);
                tv_man.setSelected(false);
                sex = "1";
                break;
            case R.id.topbar_right_text:
                // Chooses which value to submit for the current type: list types send need_info,
                // type "7" sends sex, and the others send the text box as typed, including an
                // empty string.
                switch (type) {
                    case "5":
                        String bnn = etInfo.getEditableText().toString();
                        updateInfo(up_type, up_key, bnn);
                        break;
                    case "17":
                    case "sf_3":
                    case "sf_4":
                        updateInfo(up_type, up_key, need_info);
                        break;
                    case "7":
                        // Stops submit with a toast when neither sex option has been picked.
                        if (TextUtils.isEmpty(sex)) {
                            showToast("请选择性别");
                            return;
                        }
                        updateInfo(up_type, up_key, sex);
                        break;
                    case "25":
                        String nickname = etInfo.getEditableText().toString();
                        Intent intent2 = new Intent();
                        intent2.putExtra("nickname", nickname);
                        // The result carrying nickname reaches the caller only when the activity
                        // finishes, which updateInfo does on a code-200 reply.
                        setResult(RESULT_OK, intent2);
                        updateInfo(up_type, up_key, nickname);
                        break;
                    case "xj_2":
                        updateInfo(up_type, up_key, etInfo.getEditableText().toString());
                        break;
                    case "xj_6":
                        String addr = etInfo.getEditableText().toString();
                        updateInfo(up_type, up_key, addr);
                        break;
                    default:
                        updateInfo(up_type, up_key, etInfo.getEditableText().toString());
                        break;
                }
                break;
        }
    }

    /**
     * Opens the loading dialog and posts a single up_key=up_value pair plus type; the callbacks
     * close the dialog on both paths.
     */
    void updateInfo(String up_type, String up_key, String up_value) {
        showLoadingDialog("");
        HttpParams params = new HttpParams();
        params.put(up_key, up_value);
        params.put("type", up_type);
        OkGoUtils.post("updateInfo", ApiConstants.URL_UPDATEBASICINFORMATION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                // Parses the reply body into a CommEntry, whose code and msg decide whether the
                // screen closes.
                CommEntry e = JSonUtil.pramCommJson(response.body());
                if (e.code == 200) {
                    finish();
                } else {
                    showToast(e.msg);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport error only closes the dialog and leaves the screen open with its
                // input, so the user can try again.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Posts only the up_key=up_value pair, without a type parameter, to the learn-information
     * endpoint. It never opens the loading dialog, so a caller has to show the dialog first,
     * because both callbacks hide it.
     */
    void updateLearnInfo(String up_key, String up_value) {
        HttpParams params = new HttpParams();
        params.put(up_key, up_value);
        OkGoUtils.post("updateInfo", ApiConstants.URL_UPDATELEARNINFORMATION, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                CommEntry e = JSonUtil.pramCommJson(response.body());
                if (e.code == 200) {
                    finish();
                } else {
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

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected View getLoadingTargetView() {

        return null;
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
            // Portrait is requested before super.onCreate, and any exception from this call is
            // swallowed so the screen still opens.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置竖屏显示
        } catch (Exception e) {
        }

        super.onCreate(savedInstanceState);

    }


}
