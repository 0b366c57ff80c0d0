/*
 * Lists famous-school subjects in a three-column grid, fetched from the server with a GET and
 * parsed into FamousSubjectAdapter. Tapping a subject opens JiaoCaiVersionActivity with that
 * subject's id and tk_type "1", which starts the textbook selection steps. The empty view is
 * visible at first and hides only after a 200 response with at least one item; tapping it retries
 * the request. onResume refetches on each resume, so the grid reloads when the user comes back
 * from the selection screens.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.netstatus.NetUtils;
import com.evtevik.feichangyunke.ui.adapter.FamousSubjectAdapter;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseAppCompatActivity;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

public class MXTKActivity extends BaseActivity {
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    RecyclerView mlistview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.iv_mxtk_tag)
    ImageView iv_mxtk_tag;
    FamousSubjectAdapter adapter;
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_mxtk;
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        topbarTitle.setText("名校题库");
        adapter=new FamousSubjectAdapter(mContext,mScreenWidth);
        adapter.setOnItemClickListener(new FamousSubjectAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // position indexes the adapter's current list, which holds what the latest
                // successful refresh put there.
                String id=adapter.getList().get(position).subjectId;
                Bundle b=new Bundle();
                b.putString("subjectId",id);
                b.putString("type","1");
                // Downstream screens turn tk_type "1" into request type "2". No reClass is put, so
                // JiaoCaiVersionActivity reads false and starts the next step normally.
                b.putString("tk_type","1");
                readyGo(JiaoCaiVersionActivity.class,b);
            }
        });
        mlistview.setLayoutManager(new GridLayoutManager(mContext,3));
        mlistview.setAdapter(adapter);
        // Visible until a successful load shows items, so a failed or empty first load leaves the
        // retry target on screen.
        ll_empty.setVisibility(View.VISIBLE);
        ll_empty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Retry path; the same dialog and request as in onResume, and both callbacks close
                // the dialog.
                showLoadingDialog("");
                getAllFamousSubject();
            }
        });

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the list is fetched again after returning
        // from JiaoCaiVersionActivity.
        showLoadingDialog("");
        getAllFamousSubject();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            //强制为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){}

        super.onCreate(savedInstanceState);
    }
    void getAllFamousSubject(){
        HttpParams params=new HttpParams();
        OkGoUtils.get("getAllFamousSubject", ApiConstants.URL_GETALLFAMOUSSUBJECT, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Hidden before parsing, so the dialog closes even when the code is not 200.
                hideLoadingDialog();
                FamousSubjectEntry li=JSonUtil.pramFamouSub(response.body());
                // Only a 200 code updates the list and the empty view; other codes leave both as
                // they were.
                if (li.commEntry.code==200){
                    adapter.refresh(li.list);
                    // Example: an empty list leaves 0 items and shows the empty view, while three
                    // subjects hide it.
                    if (adapter.getItemCount()>0){
                        ll_empty.setVisibility(View.GONE);
                    }else {
                        ll_empty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure only the dialog closes, and the empty view keeps its previous state.
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }
}
