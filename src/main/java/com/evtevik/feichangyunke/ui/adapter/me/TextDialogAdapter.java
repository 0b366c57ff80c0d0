/*
 * Binds TextDialogEntry items as single text rows showing each entry's name. Row taps reach the
 * listener passed to the constructor, which the base adapter attaches to every holder it creates.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.TextDialogEntry;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

public class TextDialogAdapter extends BaseRecyclerAdapter<TextDialogEntry> {

    public TextDialogAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextDialogEntry bean = getBean(position);
        TextView text = holder.getView(R.id.text);
        text.setText(bean.getName());
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_text;
    }
}
