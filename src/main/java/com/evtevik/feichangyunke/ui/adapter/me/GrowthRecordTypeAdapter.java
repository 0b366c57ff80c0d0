/*
 * Binds each GrowthRecordType to a radio button that shows the type's name and checked state. It
 * uses the base adapter's getBean, the holder's getView and addChildClick, and one layout for
 * every view type.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.widget.RadioButton;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.GrowthRecordType;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

/**
 *  类型标签适配器
 */
public class GrowthRecordTypeAdapter extends BaseRecyclerAdapter<GrowthRecordType> {

    public GrowthRecordTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        GrowthRecordType data = getBean(position);
        RadioButton rb = (RadioButton) holder.getView(R.id.cb_type);
        holder.addChildClick(rb);
        rb.setText(data.getName());
        // The checked state is read from the bean on every bind, so a recycled row shows its own
        // item's state.
        rb.setChecked(data.isCheck());
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_growth_record_type;
    }
}
