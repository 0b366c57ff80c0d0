/*
 * Lists WrongTopic subjects as selectable tabs, one row per subject name. sel_pos holds the one
 * highlighted index, starting at 0, and setSel_pos changes it and rebinds every row. Only the row
 * at sel_pos shows its label as selected and its v_1 indicator. A tap sends the bound position to
 * the OnClick listener. The adapter never changes sel_pos on its own, so the caller calls
 * setSel_pos to move the highlight.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class TJReportSubjectAdapter extends RecyclerView.Adapter<TJReportSubjectAdapter.ViewHolder> {

    private Context context;
    private List<WrongTopic> list;
    private LayoutInflater inflater;
    /**
     * A value outside 0 to size-1 leaves no row highlighted.
     */
    int sel_pos = 0;

    private OnClick onItemClickListener;
    private int mScreenWidth;


    public TJReportSubjectAdapter(Context context, int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnClick {
        void onClick(int position);
    }


    public List<WrongTopic> getList() {
        return list;
    }

    /**
     * 删除指定position的数据并更新数据源
     */
    public void remove(int position) {
        // Negative positions are ignored and a position equal to size is skipped. Any later rows
        // are rebound because their listeners keep the old positions.
        if (position < 0) return;
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    /**
     * 清空数据源的数据
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_tj_subject_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final WrongTopic topicInfo = list.get(position);
        holder.tv_1.setText(topicInfo.getSubjectName());
        // Both branches set the selected state and the visibility, because a recycled holder may
        // carry the other state.
        if (sel_pos == position){
            holder.tv_1.setSelected(true);
            holder.v_1.setVisibility(View.VISIBLE);
        }else{
            holder.tv_1.setSelected(false);
            holder.v_1.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                onItemClickListener.onClick(position);
            }
        });
    }
    public void setSel_pos(int position){
        this.sel_pos = position;
        // Everything is rebound because both the old and the new selected rows change. Moving from
        // 0 to 2, for example, clears row 0 and highlights row 2.
        notifyDataSetChanged();
    }

    /**
     * 获取数据源的数量
     */
    @Override
    public int getItemCount() {
        // Returns zero until refresh supplies a list.
        return list == null ? 0 : list.size();
    }

    /**
     * 初始化刷新数据
     */
    public void refresh(List<WrongTopic> list) {
        // Keeps the caller's list object itself, so remove and clear change that same list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加新的数据进行刷新时的回调
     */
    public void add(List<WrongTopic> list) {
        // refresh must run first, because list starts out null.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.v_1)
        View v_1;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}
