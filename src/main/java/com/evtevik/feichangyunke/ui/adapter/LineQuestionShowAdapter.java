/*
 * Binds each string to one cell's text view, so the order of the list alone decides where each
 * answer appears in the grid.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;

import java.util.List;

/**
 * 连线题解析：按网格逐格显示文字（正确答案、我的答案、右列）。
 */
public class LineQuestionShowAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LineQuestionShowAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }
}
