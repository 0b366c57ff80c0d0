/*
 * Lists subject rows for the newer exam view. Each row shows the subject with its score and,
 * beside it, the average, both as fixed-pattern text.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.widget.TextView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.MyTestNew;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

public class MyTestChildNewAdapter extends BaseRecyclerAdapter<MyTestNew> {

    public MyTestChildNewAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MyTestNew item = list.get(position);
        TextView tvScore = (TextView) holder.getView(R.id.tv_score);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_name);
        // Name and score are joined with no separator before the unit suffix, so "Math" and 95
        // give "Math95" followed by the suffix. A null field shows as "null".
        tvTitle.setText(item.subjectName+item.score+"分");
        tvScore.setText("平均"+item.averageScore+"分");
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_my_test_child_new;
    }

}
