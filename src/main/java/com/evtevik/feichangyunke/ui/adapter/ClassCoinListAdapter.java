/*
 * Shows course coin bill entries in one of two layouts, chosen by the status passed to the
 * constructor: "in" for recharges and "out" for spending.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ClassCoinBillListEntity;

import java.util.List;

/**
 * 课程币账单列表（充值 / 消费）
 */
public class ClassCoinListAdapter extends BaseQuickAdapter<ClassCoinBillListEntity.DataInfo.BillListInfo, BaseViewHolder> {
    private String status;

    public ClassCoinListAdapter(int layoutResId, List<ClassCoinBillListEntity.DataInfo.BillListInfo> data, String status) {
        super(layoutResId, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassCoinBillListEntity.DataInfo.BillListInfo item) {
        // status must not be null, since switching on a null String throws NullPointerException.
        // Any value other than "in" or "out" leaves the row's texts as they were.
        switch (status) {
            case "in":
                holder.setText(R.id.tvTime, item.getCreate_time());
                holder.setText(R.id.tvName, "充值 ￥" + item.getTotal());
                holder.setText(R.id.tvPrice, "+" + item.getKcb());
                break;
            case "out":
                // Spending rows put the remark in the time view and the creation time in the name
                // view.
                holder.setText(R.id.tvTime, item.getRemark());
                holder.setText(R.id.tvName, item.getCreate_time());
                holder.setText(R.id.tvPrice, "-" + item.getKcb());
                break;
        }
    }
}
