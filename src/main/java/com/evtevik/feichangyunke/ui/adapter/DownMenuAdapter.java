/*
 * Lists plain strings in a menu, setting each row's R.id.tv_school text and applying one font size
 * given at construction to every row.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;

import java.util.List;

public class DownMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    float fontsize;
    public DownMenuAdapter(int layoutResId, List<String> data,float fontSize) {
        super(layoutResId, data);
        this.fontsize=fontSize;

    }


    /**
     * The size is set again on every bind because rows are reused, so every row gets the same
     * fontsize.
     */
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ((TextView) helper.getView(R.id.tv_school)).setTextSize(fontsize);
        helper.setText(R.id.tv_school, item);

    }
}
