/*
 * Feeds a RecyclerView with challenge entries. refresh replaces the backing list, add appends to
 * it, and remove and clear change it in place, each followed by the notify call that RecyclerView
 * needs. The list is null until refresh is first called, so getItemCount reports zero and add
 * cannot be used yet. Each row shows the validity dates, the score, the answer and pass times in
 * minutes, the best and total counts, and either the pass block or the not-pass block. Tapping the
 * start button passes the bound position to the registered OnClick.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CheckPointEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.math.BigDecimal;
import java.util.List;

/**
 * 闯关列表RecyclerView适配器
 */
public class CheckPointAdapter extends RecyclerView.Adapter<CheckPointAdapter.ViewHolder> {
    private Context context;
    private List<CheckPointEntry> list;
    private LayoutInflater inflater;
    private int mScreenWidth;// 屏幕宽度
    private OnClick onItemClickListener;

    public CheckPointAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<CheckPointEntry> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        // A position equal to the size is ignored. Example: with 5 entries, remove(1) drops index
        // 1, then notifyItemRangeChanged(1, 3) rebinds rows 1 to 3 so their click listeners get
        // their new positions.
        if (null != list && position != getList().size()) {// 如果移除是itemCount
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
            /**
             * 这个方法一定要调用，这个相当于更新索引，否则索引会出现bug
             * 想想也知道，你明明remove了一个，但是itemCount没有变
             * 同时后面的一些model position也没有更新，这肯定是要出问题的
             */
        }
    }

    public void clear() {
        if (null != list) {
            list.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_checkpoint, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        CheckPointEntry entry = list.get(position);
        holder.tv_time.setText(String.format("有效期%s-%s", entry.effectiveBeginTime, entry.effectiveEndTime));
        holder.tv_title.setText(entry.title);
        holder.tv_tag.setText(entry.subjectName);

        // Empty times and counts are replaced by "0" inside the entry itself, so binding changes
        // the model and every later bind sees "0".
        if (TextUtils.isEmpty(entry.answerTime)) {
            entry.answerTime = "0";
        }
        // Times are treated as seconds and shown as whole minutes, and %.0f rounds: "150" gives
        // 2.5 and prints 3. A non-numeric value makes the BigDecimal constructor throw
        // NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(entry.answerTime);
        holder.tv_cg_time.setText(String.format("闯关时间%.0f分钟", (float) bigDecimal.floatValue() / 60));
        holder.tv_talscore.setText(String.format("%s分", entry.totalScore));

        if (TextUtils.isEmpty(entry.passTime)) {
            entry.passTime = "0";
        }
        BigDecimal bigDecimal2 = new BigDecimal(entry.passTime);
        holder.tv_tg_time.setText(String.format("通关时间%.0f分钟", bigDecimal2.floatValue() / 60));


        if (TextUtils.isEmpty(entry.bestCount)) {
            entry.bestCount = "0";
        }
        holder.tv_count.setText(entry.bestCount);
        holder.tv_totalCount.setText("/" + entry.totalCount);


        // Only one of the two blocks is visible at a time. Both branches set both views because a
        // recycled holder keeps its previous visibility.
        if (entry.pass) {
            holder.rl_nopass.setVisibility(View.GONE);
            holder.rl_pass.setVisibility(View.VISIBLE);
        } else {
            holder.rl_nopass.setVisibility(View.VISIBLE);
            holder.rl_pass.setVisibility(View.GONE);
        }

        holder.tv_kscg.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // This is the position captured at bind time, which is why remove must rebind the
                // rows that follow. setOnItemClickListener must have been called before any tap.
                onItemClickListener.onClick(position);
            }


        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<CheckPointEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-null list from an earlier refresh, and redraws the whole list instead of only
     * the appended range.
     */
    public void add(List<CheckPointEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_talscore)
        TextView tv_talscore;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.tv_kscg)
        TextView tv_kscg;
        @BindView(R.id.tv_tg_time)
        TextView tv_tg_time;
        @BindView(R.id.tv_cg_time)
        TextView tv_cg_time;
        @BindView(R.id.rl_nopass)
        RelativeLayout rl_nopass;
        @BindView(R.id.rl_pass)
        RelativeLayout rl_pass;
        @BindView(R.id.tv_count)
        TextView tv_count;
        @BindView(R.id.tv_totalCount)
        TextView tv_totalCount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnClick {
        void onClick(int position);
    }
}
