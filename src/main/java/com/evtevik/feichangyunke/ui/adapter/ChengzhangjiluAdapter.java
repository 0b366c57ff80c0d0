/*
 * Shows growth records in a RecyclerView. Each row gets a date line, an HH:mm time, the content
 * text, a type tag from a string array resource, and the first attached image loaded through Glide
 * with rounded corners. The list is set by refresh and is null before that, so getItemCount
 * returns zero and add cannot be used yet. remove and clear change the same list and notify the
 * view. Tapping a row passes the bound position to the registered OnClick.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.GrowthRecord;
import com.evtevik.feichangyunke.glide.GlideRoundTransform;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class ChengzhangjiluAdapter extends RecyclerView.Adapter<ChengzhangjiluAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<GrowthRecord> list;
    private int mScreenWidth;// 屏幕宽度
    private OnClick onItemClickListener;
    /**
     * Day names are indexed by the week value minus one, so week 1 maps to the first entry and
     * week 7 to the last.
     */
    String[] WEEK = new String[]{"星期一","星期二","星期三","星期四","星期五","星期六","星期日"};

    public ChengzhangjiluAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<GrowthRecord> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        // As in the other list adapters, a position equal to the size is skipped. The range change
        // rebinds the later rows so their click listeners see their updated positions.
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
        View view = inflater.inflate(R.layout.item_czjl, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GrowthRecord entry = list.get(position);
        // The update time is divided by 1000 before convertTime, while convertTimeToFormat on the
        // next lines receives the undivided value.
        String mmdd = DateUtils.convertTime(entry.getSgrUpdateTime() / 1000,"MM月dd日");
        // Week values outside 1 to 7 fall back to the record's own week string; for example, week
        // 3 selects WEEK[2].
        if(entry.getWeek() >= 1 && entry.getWeek() <= 7){
            holder.tvDate.setText("" + DateUtils.convertTimeToFormat(entry.getSgrUpdateTime()) + " " + mmdd + " " + WEEK[entry.getWeek() - 1]);
        }else{
            holder.tvDate.setText("" + DateUtils.convertTimeToFormat(entry.getSgrUpdateTime()) + " " + mmdd + " " + entry.getSweek());
        }

        holder.tvTime.setText(DateUtils.convertTime(entry.getSgrUpdateTime()/1000,"HH:mm"));
        holder.tvTitle.setText(entry.getSgrContent());
        String[] tags = context.getResources().getStringArray(R.array.growth_record_type);
        // Type 1 selects the first array entry; a type of 0, or one above the array length, throws
        // ArrayIndexOutOfBoundsException.
        holder.tvTag.setText(tags[entry.getSgrType() - 1]);
        // Only the first image is shown. A record without images loads null.
        List<String> urls = entry.getUrlList();
        String img = (urls == null || urls.isEmpty()) ? null : urls.get(0);
        Glide.with(context)
                .load(img)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 10)))
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default_faild)
                .into(holder.ivImg);
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Uses the position captured when the row was bound, and needs
                // setOnItemClickListener to have been called first.
                onItemClickListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<GrowthRecord> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<GrowthRecord> list) {
        // Requires refresh to have set a non-null list first, and notifies a full data change
        // instead of an inserted range.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnClick {
        void onClick(int position);
    }
}
