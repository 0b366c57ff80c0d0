/*
 * Shows the chapter list for one chosen textbook version and opens question lists from it.
 * initViewsAndEvents reads the selection from the fragment arguments, wires the adapter's click
 * callbacks and requests the top-level chapters. Expanding a row requests that chapter's children
 * and stores them on the row's item, while a tap on a chapter or a child opens
 * QuestionListActivity with its id. The update button opens JiaoCaiVersionActivity to pick a new
 * selection, and onActivityResult takes the returned ids and reloads the chapters. tk_type is read
 * once and kept across such reselections.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.PracticeZJEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.JiaoCaiVersionActivity;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.PracticeZhangJieAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class ZJFragment extends BaseFragment {
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.rv)
    RecyclerView mListView;
    PracticeZhangJieAdapter adapter;
    /**
     * Part of the version selection; filled from the arguments and replaced after each OK return
     * from the version picker.
     */
    String classifyIds;
    String classifyName;
    String infoIds;
    String infoName;
    String subjectId;
    /**
     * Question-bank kind; set only from the arguments, then passed to the adapter, to every
     * request's type and to each screen opened from here.
     */
    String tk_type;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_zhangjie;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The fragment must be created with an arguments Bundle, and tk_type in it must be
        // non-null, since each request calls equals on it.
        classifyIds = getArguments().getString("classifyIds");
        classifyName = getArguments().getString("classifyName");
        infoIds = getArguments().getString("infoIds");
        infoName = getArguments().getString("infoName");
        subjectId = getArguments().getString("subjectId");
        tk_type = getArguments().getString("tk_type");
        // Both names fill the header; a missing name is printed by String.format as the text null.
        tvTips.setText(String.format("版本教材：%s  %s", classifyName, infoName));
        adapter = new PracticeZhangJieAdapter(mContext, tk_type);
        adapter.setOnItemClickListener(new PracticeZhangJieAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                // Taps on a top-level row and on a child row open the same screen with the same
                // extras and differ only in which id becomes chapterId.
                String tcId = adapter.getList().get(position).tcId;
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", tcId);
                bundle.putString("type", "1");
                bundle.putString("tk_type", tk_type);
                bundle.putString("search_type", "2");
                readyGo(QuestionListActivity.class, bundle);
            }

            @Override
            public void onChildClick(String childId) {
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", childId);
                bundle.putString("type", "1");
                bundle.putString("tk_type", tk_type);
                bundle.putString("search_type", "2");
                readyGo(QuestionListActivity.class, bundle);
            }

            @Override
            public void onExpand(int position) {
                // Children are fetched again on every expand; the dialog shown here is closed by
                // either callback of getAllChildByChapter.
                String tcId = adapter.getList().get(position).tcId;
                showLoadingDialog("");
                getAllChildByChapter(tcId, position);
            }
        });
        mListView.setAdapter(adapter);
        // First load; the adapter stays empty until a response with code 200 arrives.
        getAllChaptersByInfo(infoIds);
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected void onUserInvisible() {

    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    void getAllChaptersByInfo(String ids) {
        HttpParams params = new HttpParams();
        params.put("infoIds", ids);
        // The server's type is the inverse of tk_type: "1" sends "2", and any other value sends
        // "1".
        params.put("type", tk_type.equals("1") ? "2" : "1");
        OkGoUtils.post("getAllChaptersByInfo", ApiConstants.URL_GETALLCHAPTERSBYINFO, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                PracticeZJEntry entry = JSonUtil.pramPracticeZJ(response.body());
                // Any other code leaves the current rows in place, as does a network error.
                if (entry.commEntry.code == 200) {
                    adapter.refresh(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void getAllChildByChapter(String chapterId, int position) {
        HttpParams params = new HttpParams();
        params.put("chapterId", chapterId);
        params.put("type", tk_type.equals("1") ? "2" : "1");
        OkGoUtils.post("getAllChildByChapter", ApiConstants.URL_GETALLCHILDBYCHAPTER, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                PracticeZJEntry entry = JSonUtil.pramPracticeZJ(response.body());
                if (entry.commEntry.code == 200) {
                    // position is the index handed to onExpand; the children replace that item's
                    // list and the whole adapter is redrawn. An empty result only shows a toast
                    // and keeps whatever children the item already had.
                    if (entry.list.size() > 0) {
                        adapter.getList().get(position).list = entry.list;
                        adapter.notifyDataSetChanged();
                    } else {
                        showToast("暂无习题数据");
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

    @OnClick({R.id.tv_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                Bundle bundle = new Bundle();
                bundle.putString("subjectId", subjectId);
                bundle.putString("type", "1");
                bundle.putBoolean("reClass", true);
                bundle.putString("tk_type",tk_type);
                // The same request code is checked in onActivityResult before the returned
                // selection is accepted.
                readyGoForResult(JiaoCaiVersionActivity.class, 0x100, bundle);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 0x100 is handled, so a cancelled picker keeps the current
        // selection and list. tk_type is not read from the result, so the question-bank kind stays
        // as first given.
        if (resultCode == getActivity().RESULT_OK) {
            if (requestCode == 0x100) {
                classifyIds = data.getExtras().getString("classifyIds");
                classifyName = data.getExtras().getString("classifyName");
                infoIds = data.getExtras().getString("infoIds");
                infoName = data.getExtras().getString("infoName");
                subjectId = data.getExtras().getString("subjectId");
                tvTips.setText(String.format("版本教材：%s  %s", classifyName, infoName));
                getAllChaptersByInfo(infoIds);
            }
        }
    }
}
