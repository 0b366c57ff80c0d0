/*
 * Shows one row per SingleSubRptEntry, with its knowledgeName, its correctness rate and two
 * tappable labels. refresh keeps a reference to the caller's list rather than a copy, so remove,
 * clear and add change that same list before notifying RecyclerView. add needs refresh to have
 * supplied a list first. Tapping tv_xl passes the row position to the OnClick set through
 * setOnItemClickListener, and tapping tv_hk opens HistoryKBActivity from the constructor's
 * context.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SingleSubRptEntry;
import com.evtevik.feichangyunke.ui.activity.study.HistoryKBActivity;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class SingleSubRptAdapter extends RecyclerView.Adapter<SingleSubRptAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private List<SingleSubRptEntry> list;
    private int mScreenWidth;

    public SingleSubRptAdapter(Context context, int  screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) { this.onItemClickListener = onItemClickListener; }

    /*获取Item列表*/
    public List<SingleSubRptEntry> getList(){return list;}

    /*移除Item*/
    public void remove(int position) {
        // The method ignores negative positions, a position equal to the list size, and any call
        // made before refresh has supplied a list.
        if (position < 0) { return; }
        if (null == list || position == getList().size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one, but their click listeners still hold the
        // position captured in onBindViewHolder, so those rows are rebound. For example, removing
        // index 2 from 5 rows leaves 4 and rebinds positions 2 and 3.
        notifyItemRangeChanged(position, getList().size() - position);
    }

    /*清空Item*/
    public void clear() {
        if (null != list) { list.clear(); notifyDataSetChanged();}
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_singlesubjectrpt, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SingleSubRptEntry entry = list.get(position);
        holder.tv_content.setText(entry.knowledgeName);
        // rightRate is a fraction. For 0.856 the product is 85.6, which prints with no decimals at
        // width 3 as " 86", giving "正确率  86%". A rate of 1.0 prints as "100".
        holder.tv_rate.setText(String.format("正确率 %3.0f%%", entry.rightRate * 100.0));

        holder.tv_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time. If no listener has been set, the
                // tap does nothing.
                if (onItemClickListener != null) { onItemClickListener.onClick(position); }
            }
        });

        holder.tv_hk.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                Intent intent = new Intent(context, HistoryKBActivity.class);
                context.startActivity(intent);
            }
        });
   }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /*刷新数据列表*/
    public void refresh(List<SingleSubRptEntry> list) { this.list = list; notifyDataSetChanged(); }

    /*添加数据列表*/
    public void add(List<SingleSubRptEntry> list) {this.list.addAll(list); notifyDataSetChanged(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_content)
        TextView  tv_content;         //内容
        @BindView(R.id.tv_rate)
        TextView  tv_rate;         //正确率
        @BindView(R.id.tv_xl)
        TextView  tv_xl;         // 详解
        @BindView(R.id.tv_hk)
        TextView  tv_hk;         // 该知识点相关课程

        public ViewHolder(View view) { super(view); ButterKnife.bind(this, view); }
    }

    public interface OnClick {
        void  onClick(int position);
    }
}
