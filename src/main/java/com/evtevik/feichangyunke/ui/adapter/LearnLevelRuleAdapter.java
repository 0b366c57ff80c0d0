/*
 * Binds each LearnLevelInfo to one row, putting the rank name in tvRankName and the required score
 * in tvRankScore; the caller supplies the row layout.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.LearnLevelEntity.LearnLevelData.LearnLevelInfo;

import java.util.List;

/**
 * 等级规则：每行一个等级名和所需积分。
 */
public class LearnLevelRuleAdapter extends BaseQuickAdapter<LearnLevelInfo, BaseViewHolder> {

    public LearnLevelRuleAdapter(int layoutResId, List<LearnLevelInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnLevelInfo item) {
        helper.setText(R.id.tvRankName, item.getRank_name())
                .setText(R.id.tvRankScore, item.getRank_score());
    }
}
