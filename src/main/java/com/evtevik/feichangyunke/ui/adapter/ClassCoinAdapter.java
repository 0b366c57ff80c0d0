/*
 * Shows each recharge option as a price prefixed with the yuan sign and the number of course coins
 * it buys. No click handling is attached here.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.InvestClassCoinEntity;

import java.util.List;

/**
 * 课程币充值金额列表
 */
public class ClassCoinAdapter extends BaseQuickAdapter<InvestClassCoinEntity, BaseViewHolder> {
    public ClassCoinAdapter(int layoutResId, List<InvestClassCoinEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, InvestClassCoinEntity item) {
        // Values are joined into the text as they are, with no number formatting.
        holder.setText(R.id.tvClassCoinPrice,"￥" + item.getMoney());
        holder.setText(R.id.tvNumber,item.getNum()+"个课程币");
    }
}
