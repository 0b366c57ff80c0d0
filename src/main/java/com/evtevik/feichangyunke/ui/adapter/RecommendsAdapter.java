/*
 * Lists RecommendsEntry items in a RecyclerView as rows with a Glide image, a title and a
 * description, separated by a divider line that is hidden under the last row. refresh stores the
 * caller's list, and add, remove and clear then change that same list and notify the view. Each
 * bound row reports taps to the OnClick listener with the position it had at bind time.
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
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.RecommendsEntry;

import java.util.List;

public class RecommendsAdapter extends RecyclerView.Adapter<RecommendsAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private OnClick onItemClickListener;

    /**
     * Null until refresh supplies it, and getItemCount returns 0 in the meantime. The list is the
     * caller's own object, not a copy.
     */
    private List<RecommendsEntry> list;

    /**
     * Stored from the constructor; no code shown here reads it.
     */
    private int mScreenWidth;

    public RecommendsAdapter(Context context,int w){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        mScreenWidth=w;
    }


    public void setOnItemClickListener(OnClick onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }



    public List<RecommendsEntry> getList() {
        return list;
    }

    /**
     * Negative positions, a null list and a position equal to the size are ignored.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list == null|| position == getList().size()) {
            return;
        }
        list.remove(position);
        this.notifyItemRemoved(position);
        // Rebinds rows from the removed slot onward so their listeners and dividers match their
        // new positions. Example: removing index 1 of 4 rebinds indices 1 and 2.
        this.notifyItemRangeChanged(position, getList().size() - position);
    }

    public void clear() {
        if (list != null) {
            list.clear();
            this.notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.item_home2, null);
        return  new  ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        RecommendsEntry rEntry =list.get(i);
        // Glide shows one image while loading and a different one if the load fails.
        Glide.with(context).load(rEntry.rImg)
                .placeholder(R.mipmap.ic_default_img)
                .error(R.mipmap.ic_default_faild).into(viewHolder.iv_img);
        viewHolder.tvTitle.setText(rEntry.recommendTitle);
        viewHolder.tvTips.setText(rEntry.recommendDescription);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(i);
                }
            }
        });
        // Only the last row hides its divider. With 4 items, index 3 hides it and indices 0 to 2
        // show it. Both branches set visibility because holders are reused.
        if(i == getItemCount() - 1){
            viewHolder.line.setVisibility(View.GONE);
        }else{
            viewHolder.line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    public void refresh(List<RecommendsEntry> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }
    /**
     * Redraws every row, so the row that was last before appending is bound again and shows its
     * divider.
     */
    public void add(List<RecommendsEntry> mList) {
        this.list.addAll(mList);
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
