/*
 * Lists one exam's subjects, each with its name, score text and a progress bar that shows the
 * score as a share of 150, coloured from a resource array in turn.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.widget.TextView;

import cn.bingoogolapple.progressbar.BGAProgressBar;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;

import java.math.BigDecimal;

public class MyTestChildAdapter extends BaseRecyclerAdapter<MyTest> {
    /**
     * Loaded once from R.array.mytest_colors in the constructor, and used by position in
     * onBindViewHolder.
     */
    int[] colors;

    public MyTestChildAdapter(Context context) {
        super(context);
        colors = context.getResources().getIntArray(R.array.mytest_colors);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        MyTest item = list.get(position);
        BGAProgressBar pb = (BGAProgressBar) holder.getView(R.id.pb);
        TextView tvScore = (TextView) holder.getView(R.id.tv_mark);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_name);
        tvTitle.setText(item.subjectName);
        tvScore.setText(item.sacScore);
        // Colours repeat by position. With four colours, position 5 uses colors[1].
        pb.setReachedColor(colors[position % colors.length]);
        // Progress is score / 150 * 100, cut down to an int: "120" gives 80 and "135.5" gives 90.
        // Text that BigDecimal cannot parse throws here.
        pb.setProgress((int) (new BigDecimal(item.sacScore).floatValue() / 150 * 100));
    }

    @Override
    public int getLayout(int viewType) {
        return R.layout.adapter_my_test_child;
    }

}
