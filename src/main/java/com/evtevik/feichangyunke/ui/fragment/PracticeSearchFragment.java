/*
 * Shows a list of knowledge entries for a question bank, lets the user search them, and opens
 * QuestionListActivity for a tapped entry. initViewsAndEvents reads the type, tk_type and infoIds
 * arguments once, and type decides the layout. "1" shows the rl block and loads all entries at
 * once through getKnowInfo. "2" shows the ll search bar and waits for a query. Both request paths
 * end in the same adapter refresh, so a successful response replaces whatever the list held. The
 * category picked in the type dialog lives in search_type and is read only when a search is sent.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.KnowledgeEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.activity.home.QuestionListActivity;
import com.evtevik.feichangyunke.ui.adapter.Knowledgedapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.ui.dialog.MyDialog;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;

public class PracticeSearchFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_sx)
    TextView tvSx;
    @BindView(R.id.tv_search_type)
    TextView tv_search_type;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Shared by both request callbacks and both click listeners; items are read back from its list
     * by position and cast to KnowledgeEntry.
     */
    Knowledgedapter knowledgedapter;
    String type;
    String tk_type;
    String infoIds;
    /**
     * The default "3" means a search covers everything until the user picks another category in
     * the type dialog.
     */
    String search_type = "3";       //1:知识，2：章节 3:全部
    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_pctsearch;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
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
    protected void initViewsAndEvents() {
        // Arguments must be set and must carry type, since type.equals is called on it directly
        // below.
        type=getArguments().getString("type");
        tk_type=getArguments().getString("tk_type");
        infoIds=getArguments().getString("infoIds");
        knowledgedapter = new Knowledgedapter(mContext, mScreenWidth);
        rv.setAdapter(knowledgedapter);
        // Browse mode: every tap opens knowledge-point practice with search_type fixed to "1",
        // whatever the item is.
        if (type.equals("1")) {
            ll.setVisibility(View.GONE);
            rl.setVisibility(View.VISIBLE);
            knowledgedapter.setOnItemClickListener(new Knowledgedapter.OnClick() {
                @Override
                public void onClick(int position) {
                    KnowledgeEntry item = (KnowledgeEntry) knowledgedapter.getList().get(position);
                    String chapterId = item.tkId;
                    Bundle bundle = new Bundle();
                    bundle.putString("chapterId", chapterId);
                    bundle.putString("type", "1");
                    bundle.putString("title", "知识点练习");
                    bundle.putString("tk_type", tk_type);
                    bundle.putString("search_type", "1");//1知识点
                    readyGo(QuestionListActivity.class, bundle);
                }
            });
            // The dialog is closed in both getKnowInfo callbacks, so it comes down after either a
            // response or a network error.
            showLoadingDialog("");
            getKnowInfo(infoIds);
        } else if (type.equals("2")) {
            knowledgedapter.setOnItemClickListener(new Knowledgedapter.OnClick() {
                @Override
                public void onClick(int position) {
                    KnowledgeEntry item = (KnowledgeEntry) knowledgedapter.getList().get(position);
                    String chapterId = item.tkId;
                    Bundle bundle = new Bundle();
                    bundle.putString("chapterId", chapterId);
                    bundle.putString("title", "知识点练习");
                    bundle.putString("type", "1");
                    bundle.putString("tk_type", tk_type);
                    // Search results pass the tapped item's own type, so a hit can open either a
                    // knowledge point or a chapter.
                    bundle.putString("search_type", item.type);
                    //1:知识，2：章节
                    readyGo(QuestionListActivity.class, bundle);
                }
            });
            ll.setVisibility(View.VISIBLE);
            rl.setVisibility(View.GONE);

        }
        // Enter is handled on key-up only and consumed there, so one press sends one search;
        // performClick goes through tv_search's click binding to onViewClicked.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    tv_search.performClick();
                    return true;
                }
                return false;
            }
        });
    }

         /**
     * 请求数据
     */
    void getKnowInfo(String infoIds) {
        HttpParams params = new HttpParams();
        params.put("infoIds", infoIds);
        // The request type is the inverse of tk_type: "1" sends "2", and any other value, such as
        // "2", sends "1".
        params.put("type", tk_type.equals("1")?"2":"1");
        OkGoUtils.post("getKnowInfo", ApiConstants.URL_GETALLKNOWLEDGEBYINFO, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                KnowledgeEntry knowledgeEntry = JSonUtil.pramKnowledge(response.body());
                // A non-200 code leaves the current list untouched and shows nothing, whereas
                // searchInfo toasts the server message in that case.
                if (knowledgeEntry.commEntry.code == 200) {
                    knowledgedapter.refresh(knowledgeEntry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Only the dialog is hidden; on a network failure the list keeps its previous
                // contents.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    /**
     * Sends the chosen category and keyword. The caller has already opened the loading dialog, and
     * both callbacks close it.
     */
    void searchInfo(String infoIds, String type, String keyword) {
        HttpParams params = new HttpParams();
        params.put("infoIds", infoIds);
        params.put("type", type);
        params.put("keyword", keyword);
        OkGoUtils.post("searchInfo", ApiConstants.URL_SEARCHFOR, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                KnowledgeEntry knowledgeEntry = JSonUtil.pramSearchInfo(response.body());
                if (knowledgeEntry.commEntry.code == 200) {
                    knowledgedapter.refresh(knowledgeEntry.list);
                }else {
                    showToast(knowledgeEntry.commEntry.msg);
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
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @OnClick({R.id.tv_search, R.id.tv_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search://搜索
                String search = etSearch.getEditableText().toString();
                // An empty box sends no request and shows the field's hint text as the toast
                // instead.
                if (TextUtils.isEmpty(search)) {
                    showToast(etSearch.getHint().toString());
                } else {
                    showLoadingDialog("");
                    searchInfo(infoIds, search_type, search);
                }
                break;
            case R.id.tv_search_type:
                // Labels map to codes: "全部" gives "3", "知识点" gives "1", and anything else, here
                // only "章节", gives "2". The choice takes effect only on the next search.
                MyDialog.ShowDialog(mContext, "请选择", new String[]{"全部", "知识点", "章节"}, new MyDialog.DialogItemClickListener() {
                    @Override
                    public void confirm(String s) {
                        tv_search_type.setText(s);
                        if (s.equals("全部"))
                            search_type = "3";
                        else if (s.equals("知识点"))
                            search_type = "1";
                        else
                            search_type = "2";
                    }
                });
                break;
        }
    }
}
