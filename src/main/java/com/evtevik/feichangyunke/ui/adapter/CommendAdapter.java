/*
 * Lists CommendEntry comments, showing each author's circular portrait, name, crateTime and
 * comment text. refresh installs the caller's list by reference and rebinds everything. add,
 * remove and clear then change that same list in place, so add needs refresh to have run first.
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
import com.evtevik.feichangyunke.bean.CommendEntry;
import com.evtevik.feichangyunke.glide.CircleTransform;

import java.util.List;

public class CommendAdapter extends RecyclerView.Adapter<CommendAdapter.ViewHolder> {
    private Context context;
    private List<CommendEntry> list;
    private LayoutInflater inflater;
    private int mScreenWidth;

    private OnClick onItemClickListener;

    public interface OnClick {
        void onClick(int position);
    }

    public CommendAdapter(Context context, int mScreenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<CommendEntry> getList() {
        return list;
    }

    /**
     * Negative positions and a position equal to the size are ignored. Otherwise the entry is
     * removed and the rows from that position to the end are rebound; for example, removing 0 of 3
     * rebinds 2 rows.
     */
    public void remove(int positon) {
        if (positon < 0) {
            return;
        }
        if (list != null) {
            if (positon == getList().size()) {
                return;
            } else {
                list.remove(positon);
                notifyItemRemoved(positon);
                notifyItemRangeChanged(positon, getList().size() - positon);
            }
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_commend, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CommendEntry entry = list.get(position);
        // The portrait is loaded through CircleTransform, with ic_header shown while loading and
        // when the load fails, so a missing portrait still shows the default header.
        Glide.with(context).load(entry.portrait).apply(RequestOptions.bitmapTransform(new CircleTransform(context))).placeholder(R.mipmap.ic_header).error(R.mipmap.ic_header).into(holder.iv_img);
        holder.tv_name.setText(entry.name);
        holder.tv_time.setText(entry.crateTime);
        holder.tv_commend.setText(entry.comment);
    }

    @Override
    public int getItemCount() {
        return null == list ? 0 : list.size();
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to it appear after the next
     * notify.
     */
    public void refresh(List<CommendEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list given to refresh, so the caller's list grows as well.
     */
    public void add(List<CommendEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * ButterKnife fills the four view fields in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_commend)
        TextView tv_commend;
        @BindView(R.id.iv)
        ImageView iv_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
