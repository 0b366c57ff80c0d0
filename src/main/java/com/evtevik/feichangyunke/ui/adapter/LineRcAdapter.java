/*
 * One column of a matching question. Each string fills R.id.text, and in layouts that have move
 * buttons, their visibility follows the row's place in the data.
 */
package com.evtevik.feichangyunke.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;

import java.util.List;

/**
 * 连线题的一列。用 line_rc_drag_item_layout 时每行有上移(menuImg1)、下移(menuImg2)按钮，
 * 点击交给 OnItemChildClickListener；第一行没有上移，最后一行没有下移。
 */
public class LineRcAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LineRcAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
        // Layouts without menuImg1 get text only. With three rows, for example, row 0 shows only
        // the down button, row 1 shows both, and row 2 shows only the up button.
        if (helper.getView(R.id.menuImg1) != null) {
            int position = helper.getLayoutPosition();
            helper.setVisible(R.id.menuImg1, position > 0)
                    .setVisible(R.id.menuImg2, position < getData().size() - 1)
                    .addOnClickListener(R.id.menuImg1, R.id.menuImg2);
        }
    }
}
