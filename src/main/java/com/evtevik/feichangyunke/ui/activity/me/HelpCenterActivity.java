/*
 * Shows help articles filtered by a category spinner and a search text, and opens an article's
 * detail page on tap. getInfo loads the categories once and puts a placeholder with an empty code
 * in front. Choosing any spinner entry stores its code in category and reloads the list. The
 * search icon opens GetEditInfoActivity, and its result reloads the list with the current
 * category. Each list request posts the category and the text field, and a 200 reply replaces the
 * whole list.
 */
package com.evtevik.feichangyunke.ui.activity.me;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.bean.HelpCenterInfoEntry;
import com.evtevik.feichangyunke.bean.HelpCenterTypeEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.activity.HelpCenterDetailActivity;
import com.evtevik.feichangyunke.ui.activity.study.GetEditInfoActivity;
import com.evtevik.feichangyunke.ui.adapter.HelpCenterInfoAdapter;
import com.evtevik.feichangyunke.ui.adapter.HelpSpinnerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

import java.util.ArrayList;
import java.util.List;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar_right_iv1)
    ImageView topbar_right_iv1;
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.spinner_type)
    Spinner spinner_type;

    HelpSpinnerAdapter adapter;

    HelpCenterInfoAdapter helpCenterInfoAdapter;

    /**
     * category holds the code of the last spinner choice and stays null until one is made; text is
     * the current search string.
     */
    String category,text;

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_helpcenter;
    }

    @Override
    protected void initViewsAndEvents() {

        topbarTitle.setText("帮助中心");
        topbar_right_iv1.setImageResource(R.mipmap.ic_search);
        topbar_right_iv1.setVisibility(View.VISIBLE);

        adapter = new HelpSpinnerAdapter(mContext);
        spinner_type.setAdapter(adapter);
        spinner_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Position indexes the adapter's list, whose first entry is the placeholder from
                // getInfo, so choosing it sends an empty category.
                HelpCenterTypeEntry type = adapter.getList().get(position);
                showLoadingDialog("");

                category=type.code;

                // The loading dialog opened above is closed by findList's callbacks.
                findList(type.code,"");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        helpCenterInfoAdapter = new HelpCenterInfoAdapter(mContext,mScreenWidth);
        rv.setAdapter(helpCenterInfoAdapter);
        helpCenterInfoAdapter.setOnItemClickListener(new HelpCenterInfoAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Only the article id and a fixed title are passed to HelpCenterDetailActivity.
                HelpCenterInfoEntry helpCenterInfoEntry = helpCenterInfoAdapter.getList().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("title","帮助详情");
                bundle.putString("id",helpCenterInfoEntry.id);

                readyGo(HelpCenterDetailActivity.class,bundle);

            }
        });

        // Starting empty means findList sends an empty search text until one is entered.
        text="";

        getInfo();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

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
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            //禁止横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }
        // Any exception from the orientation request is swallowed so super.onCreate still runs.
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    //网络请求
    void getInfo() {
        // The category request takes no parameters; the dialog closes on any reply, and a non-200
        // code leaves the spinner unchanged.
        HttpParams params = new HttpParams();
        OkGoUtils.get("getInfo", ApiConstants.URL_GETCATEGORYS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String result = response.body();
                CommEntry commEntry = JSonUtil.pramCommJson(result);
                if (commEntry.code == 200) {

                    HelpCenterTypeEntry typeEntry = JSonUtil.pramCommHelpType(result);

                    // The placeholder always comes first, so spinner position 0 sends an empty
                    // code and server categories start at position 1.
                    HelpCenterTypeEntry item = new HelpCenterTypeEntry();
                    item.code="";
                    item.message="类别";
                    List<HelpCenterTypeEntry> entryList=new ArrayList<>();
                    entryList.add(item);
                    entryList.addAll(typeEntry.list);

                    adapter.refresh(entryList);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    //网络请求
    void findList(String category,String text) {
        // Posts the category and search text; a 200 reply replaces the list, and both a reply and
        // an error close the loading dialog.
        HttpParams params = new HttpParams();
        params.put("category", category);
        params.put("text", this.text);
        OkGoUtils.get("findList", ApiConstants.URL_FINDHELPS, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                String result = response.body();
                CommEntry commEntry = JSonUtil.pramCommJson(result);
                if (commEntry.code == 200) {

                    HelpCenterInfoEntry helpCenterInfoEntry = JSonUtil.pramCommHelpInfo(result);
                    helpCenterInfoAdapter.refresh(helpCenterInfoEntry.list);

                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }


    @OnClick(R.id.topbar_right_iv1)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.topbar_right_iv1:
                Bundle bundle = new Bundle();
                // The current text goes under "info", and the result comes back to
                // onActivityResult under request code 0x100.
                bundle.putString("info", text);
                readyGoForResult(GetEditInfoActivity.class, 0x100, bundle);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit keeps the old text and list.
        if (resultCode == RESULT_OK){

            switch (requestCode){
                case 0x100:
                    // The field is set before findList because the request reads the search text
                    // from this field.
                    this.text = data.getStringExtra("edit_info");
                    showLoadingDialog("");

                    findList(category,this.text);

                    break;
            }

        }
    }
}
