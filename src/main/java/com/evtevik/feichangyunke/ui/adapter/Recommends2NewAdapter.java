/*
 * Shows RecommendsEntry items as cards in a RecyclerView, each with a Glide-loaded image,
 * formatted counts, a title and optional badges. The caller supplies data with refresh, which
 * stores the list reference. It can then append with add, delete one row with remove, or empty the
 * list with clear, and each of these notifies the view. onCreateViewHolder inflates the card
 * layout, and the holder binds its views. onBindViewHolder then fills them from the entry at that
 * position and reports taps to the OnClick listener by index.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class Recommends2NewAdapter extends RecyclerView.Adapter<Recommends2NewAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    /**
     * Receives the position of a tapped card; while it is null, taps do nothing.
     */
    private OnClick onItemClickListener;
    private String type;

    /**
     * Null until refresh is called, and getItemCount reports 0 in the meantime. The list given to
     * refresh is held, not copied, so remove, clear and add also change the caller's list.
     */
    private List<RecommendsEntry> list;

    private boolean isShowBottom=true;
    private int mScreenWidth;

    public Recommends2NewAdapter(Context context,int w,String type){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        mScreenWidth=w;
        this.type = type;

    }


    public void setOnItemClickListener(OnClick onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }



    public List<RecommendsEntry> getList() {
        return list;
    }

    /**
     * Deletes the entry at position and animates its removal. A negative position, a null list or
     * a position equal to the size is ignored.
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
        // Rebinds every row from the removed slot to the end, so their click listeners capture
        // their new indices. Example: removing index 2 of 5 leaves 4 items and rebinds indices 2
        // and 3.
        this.notifyItemRangeChanged(position, getList().size() - position);
    }

    public void clear() {
        if (list != null) {
            list.clear();
            this.notifyDataSetChanged();
        }
    }

    public void isShowBottom(boolean isShowBottom){
        this.isShowBottom = isShowBottom;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = inflater.inflate(R.layout.item_study_kb_list_new, null);
        return  new  ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // The click listener below captures i, so a tap reports the position the card had when it
        // was last bound.
        RecommendsEntry rEntry =list.get(i);
        Glide.with(context).load(rEntry.rImg)
                .placeholder(R.mipmap.ic_jp_default)
                .error(R.mipmap.ic_jp_default).into(viewHolder.iv_img);

        // Views, likes and comments all go through getSeeCount, so large numbers appear in units
        // of ten thousand.
        viewHolder.tv_look.setText(getSeeCount(rEntry.lookCount));
        viewHolder.tv_coll.setText(getSeeCount(rEntry.fabulousCount));

        viewHolder.tvTag.setText(rEntry.tag);
        // Each badge, icon and label is set in both branches because holders are reused. If only
        // one branch set it, a recycled card would keep the previous entry's state.
        if(rEntry.isNew){
            viewHolder.tv_new.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_new.setVisibility(View.GONE);
        }
        if(rEntry.isVideo){
            viewHolder.isshiping.setVisibility(View.VISIBLE);
        }else{
            viewHolder.isshiping.setVisibility(View.GONE);
        }
        if(rEntry.isFabulous){
            viewHolder.iv_coll.setImageResource(R.mipmap.ic_jplist_zan);
        }else{
            viewHolder.iv_coll.setImageResource(R.mipmap.ic_jplist_zan2);
        }
        viewHolder.tvTitle.setText(rEntry.recommendTitle);
        viewHolder.tv_pl.setText(getSeeCount(rEntry.isCheckCommentCount));
        // The stage label shows the entry's stagename, or is hidden when it is empty.
        if(!TextUtils.isEmpty(rEntry.stagename)) {
            viewHolder.tv_nj.setText(rEntry.stagename);
            viewHolder.tv_nj.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tv_nj.setVisibility(View.GONE);
        }
        if(!TextUtils.isEmpty(rEntry.tag)) {
            viewHolder.tvTag.setVisibility(View.VISIBLE);
        }else{
            viewHolder.tvTag.setVisibility(View.GONE);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(i);
                }
            }
        });
    }


    /**
     * Formats a count for display. Above 1000 it is divided by 10000 and shown with two decimals
     * and " W", so 25000 becomes "2.50 W"; otherwise it is rounded to a whole number, so 800
     * becomes "800".
     */
    private String getSeeCount(float count){

        String countStr;
        if(count>1000){
            countStr = String.format("%.2f W",count/10000);
        }else{
            countStr = String.format("%.0f",count);
        }
        return countStr;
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
     * Appends to the current list and redraws every row; refresh must have set a list before this
     * is called.
     */
    public void add(List<RecommendsEntry> mList) {
        this.list.addAll(mList);
        notifyDataSetChanged();
    }

    public interface OnClick {
        void onClick(int position);
    }


    /**
     * Holds one card's views. ButterKnife.bind in the constructor fills each annotated field from
     * the item view by its id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_check_see)
        TextView tvCheckSee;
        @BindView(R.id.tv_check_see2)
        TextView tvCheckSee2;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_tab)
        TextView tv_tab;
        @BindView(R.id.tv_new)
        TextView tv_new;
        @BindView(R.id.tv_look)
        TextView tv_look;
        @BindView(R.id.tv_coll)
        TextView tv_coll;
        @BindView(R.id.tv_pl)
        TextView tv_pl;
        @BindView(R.id.tv_nj)
        TextView tv_nj;
        @BindView(R.id.iv_coll)
        ImageView iv_coll;
        @BindView(R.id.isshiping)
        ImageView isshiping;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
