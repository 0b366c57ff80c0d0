/*
 * Lists entries for one subject, grouped by knowledge point when the "type" argument is "1" or by
 * chapter when it is "2", and lets the user select entries. initViewsAndEvents reads type and
 * subjectId from the arguments, so both must be set before the view is created. getData then posts
 * subjectId to the matching endpoint and fills the adapter from a 200 response. Tapping an item
 * calls the host's CallBack, which carries no data; the host reads the current selection through
 * getIds. Tapping the empty view retries the load with the loading dialog shown.
 */
package com.evtevik.feichangyunke.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.bean.WrongScreeningEntry;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.evtevik.feichangyunke.ui.adapter.me.WrongScreeningListAdapter;
import com.evtevik.feichangyunke.ui.base.BaseFragment;
import com.evtevik.feichangyunke.utils.JSonUtil;
import com.evtevik.feichangyunke.utils.OkGoUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

public class WrongScreeningFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Set by the host through setCallback; it may stay null, which item taps check for.
     */
    CallBack callback;

    WrongScreeningListAdapter adapter;

    String type;
    String subjectId;

    public interface CallBack {
        void getIds();
    }

    public void setCallback(CallBack callback) {
        this.callback = callback;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new WrongScreeningListAdapter(mContext, mScreenWidth);
        rv.setAdapter(adapter);
        // type must be non-null, because getData calls equals on it. A value other than "1" or "2"
        // loads nothing.
        type = getArguments().getString("type");
        subjectId = getArguments().getString("subjectId");

        llEmpty.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                showLoadingDialog("");
                getData();

            }
        });

        adapter.setOnItemClickListener(new WrongScreeningListAdapter.OnClick() {
            @Override
            public void onClick(int position) {
                if (callback != null)
                    callback.getIds();
            }
        });
        // The first load runs without the loading dialog, while the retry path shows one.
        getData();

    }

    private void getData() {
        if (type.equals("1")) {
            getKnowledge();
        } else if (type.equals("2")) {
            getChapter();
        }
    }

    void getKnowledge() {
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        OkGoUtils.post("getKnowledge", ApiConstants.URL_MISTAKESKNOWLEDGE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                WrongScreeningEntry entry = JSonUtil.pramWrongScreeningByKnowledge(response.body());

                // On 200, the empty view is hidden only for a non-empty list; an empty list leaves
                // its visibility unchanged. A non-200 response changes neither the list nor the
                // empty view.
                if (entry.commEntry.code == 200) {
                    if (entry.list.size() > 0)
                        llEmpty.setVisibility(View.GONE);
                    adapter.refresh(entry.list);
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failure only hides the dialog, and the previous list stays as it was.
                super.onError(response);
                hideLoadingDialog();
            }
        });
    }

    void getChapter() {
        HttpParams params = new HttpParams();
        params.put("subjectId", subjectId);
        OkGoUtils.post("getChapter", ApiConstants.URL_MISTAKESCHAPTER, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                hideLoadingDialog();
                WrongScreeningEntry entry = JSonUtil.pramWrongScreeningByChapter(response.body());
                if (entry.commEntry.code == 200) {
                    if (entry.list.size() > 0)
                        llEmpty.setVisibility(View.GONE);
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

    /**
     * Returns the selection as the adapter reports it.
     */
    public String getIds() {
        return adapter.getSelect();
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
    protected int getContentViewLayoutID() {
        return R.layout.fragment_wrongscreening;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
