/*
 * Lists the subjects of the self-built question bank in a three-column grid and opens the
 * textbook-version screen for a tapped subject. initViewsAndEvents builds the adapter, its item
 * click and the empty view. Every onResume shows a loading dialog and calls
 * getAllAutonomousSubject, whose callback hides the dialog and, on code 200, refreshes the adapter
 * and shows or hides the empty view by item count. Tapping the empty view repeats the same load,
 * so the request can start from either path.
 */
package com.evtevik.feichangyunke.ui.activity.home;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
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

public class ZZTKActivity extends BaseActivity
{
    @BindView(R.id.topbar_title)
    TextView topbarTitle;
    @BindView(R.id.rv)
    RecyclerView mlistview;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    FamousSubjectAdapter adapter;

    @Override
    protected boolean isBindEventBusHere()
    {
        return false;
    }

    @Override
    protected View getLoadingTargetView()
    {
        return null;
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.activity_zztk;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency()
    {
        return true;
    }

    @Override
    protected boolean toggleOverridePendingTransition()
    {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode()
    {
        return null;
    }

    @Override
    protected void initViewsAndEvents()
    {
        topbarTitle.setText("自主题库");
        // The item listener reads the adapter's own list, so the position passed back indexes the
        // data from the latest refresh.
        adapter = new FamousSubjectAdapter(mContext, mScreenWidth);
        adapter.setOnItemClickListener(new FamousSubjectAdapter.OnClick()
        {
            @Override
            public void onClick(int postion)
            {
                // Each list element is cast to FamousSubjectEntry, and an element of another type
                // would throw ClassCastException here.
                String subjectId = ((FamousSubjectEntry) adapter.getList().get(postion)).subjectId;
                Bundle bundle = new Bundle();
                bundle.putString("subjectId", subjectId);
                // The fixed string "2" is passed alongside subjectId for JiaoCaiVersionActivity to
                // read.
                bundle.putString("tk_type", "2");
                readyGo(JiaoCaiVersionActivity.class, bundle);
            }
        });
        mlistview.setLayoutManager(new GridLayoutManager(mContext, 3));
        mlistview.setAdapter(adapter);
        // The empty view starts visible, so it stays shown while the first load is pending and
        // until a successful response with items hides it.
        ll_empty.setVisibility(View.VISIBLE);
        // Tapping the empty view retries the load
        ll_empty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                getAllAutonomousSubject();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume rather than initViewsAndEvents reloads the grid each time the screen
        // comes back to the foreground, for example on returning from JiaoCaiVersionActivity.
        showLoadingDialog("");
        getAllAutonomousSubject();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Lock to portrait; ignore devices that refuse the request
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type)
    {

    }

    @Override
    protected void onNetworkDisConnected()
    {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter)
    {

    }


    void getAllAutonomousSubject()
    {
        HttpParams params = new HttpParams();
        // Sends a GET with no parameters, and JSonUtil.pramFamouSub parses the response body.
        OkGoUtils.get("getAllAutonomousSubject", ApiConstants.URL_GETALLAUTONOMOUSSUBJECT, params, null, new StringCallback()
        {
            @Override
            public void onSuccess(Response<String> response)
            {
               hideLoadingDialog();
                FamousSubjectEntry famousSubjectEntry = JSonUtil.pramFamouSub(response.body());
                // With any other code, or on an error, the grid and the empty view keep their
                // previous state.
                if (famousSubjectEntry.commEntry.code== 200)
                {
                    adapter.refresh(famousSubjectEntry.list);
                    // For example, a response with 4 subjects fills two rows (3 + 1) and hides the
                    // empty view, while an empty list shows it again.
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
                // After a failure the empty view can still be tapped, which starts the load again.
                hideLoadingDialog();
            }
        });
    }
}
