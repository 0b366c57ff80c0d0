/*
 * Binds each logistics tracking entry to one row, filling its time and status text views; the row
 * layout and the list both come from the caller.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.LogisticsEntity.LogisticsInfo.LogisticsList.LogisticsListInfo;

import java.util.List;

/**
 * 物流轨迹：每行一个时间和状态。
 */
public class LogisticsListAdapter extends BaseQuickAdapter<LogisticsListInfo, BaseViewHolder> {

    public LogisticsListAdapter(int layoutResId, List<LogisticsListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsListInfo item) {
        // setText returns the holder, so both fields are set in one chain on the same row view.
        helper.setText(R.id.tvTime, item.getTime())
                .setText(R.id.tvStatus, item.getStatus());
    }
}
