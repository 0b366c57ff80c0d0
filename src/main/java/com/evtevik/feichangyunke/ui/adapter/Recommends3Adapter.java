/*
 * Shows RecommendsEntry items as image cards with a centred title. The image size is computed on
 * each bind from the width passed to the constructor. refresh stores the caller's list, add,
 * remove and clear change it, and each notifies the RecyclerView. onBindViewHolder loads the image
 * with Glide, sizes it, hides the "new" badge and shows or hides the bottom bar according to
 * isShowBottom. Taps are reported by position to the OnClick listener.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.RecommendsEntry;
import com.evtevik.feichangyunke.utils.DensityUtil;

import java.util.List;

public class Recommends3Adapter extends RecyclerView.Adapter<Recommends3Adapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private OnClick onItemClickListener;
    private String type;

    private List<RecommendsEntry> list;

    /**
     * Read on each bind to show or hide every card's bottom bar. The setter does not redraw, so
     * existing rows change only when they are bound again.
     */
    private boolean isShowBottom=true;
    /**
     * Width in pixels supplied by the caller; onBindViewHolder derives the image size from it.
     */
    private int mScreenWidth;



    public Recommends3Adapter(Context context,int w,String type){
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
     * Negative positions, a null list and a position equal to the size are ignored. The range
     * notify after removal rebinds the later rows so their click listeners capture shifted
     * indices.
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

        View view = inflater.inflate(R.layout.item_recommend2, null);
        return  new  ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        RecommendsEntry rEntry =list.get(i);
        Glide.with(context).load(rEntry.rImg)
                .placeholder(R.mipmap.ic_jp_default)
                .error(R.mipmap.ic_jp_default).into(viewHolder.iv_img);

        // The width minus three 10dp margins is halved for the image width, and the height is that
        // half scaled by 23/50. Example: with 1080 and dip2px(10) returning 30, w = 990, half is
        // 495, 495/50 = 9, and h = 9 * 23 = 207.
        int w = mScreenWidth;

        int margin= 10;

        // initialises DensityUtil with this context before dip2px is used
        new DensityUtil(context);
            w = w - DensityUtil.dip2px(margin) * 3;
        // Dividing before multiplying truncates, so the height is always a multiple of 23.
        int h=(w/2)/50*23;
        w = w/2;

        // Fixed pixel params replace the layout's own size for the image, and FIT_XY stretches the
        // picture to fill them whatever its aspect ratio.
        RelativeLayout.LayoutParams linearParams = new  RelativeLayout.LayoutParams(w, h);
        viewHolder.iv_img.setLayoutParams(linearParams);
        viewHolder.iv_img.setScaleType(ImageView.ScaleType.FIT_XY);


            // The "new" badge is hidden for every entry, whatever its isNew value.
            viewHolder.tv_new.setVisibility(View.GONE);

        viewHolder.tvTitle.setGravity(Gravity.CENTER_HORIZONTAL);
        if(isShowBottom){
            viewHolder.ll_bottom.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ll_bottom.setVisibility(View.GONE);
        }
        viewHolder.tvTitle.setText(rEntry.recommendTitle);
        // The listener captures i, so it reports the index the card had at its last bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null){
                    onItemClickListener.onClick(i);
                }
            }
        });
    }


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


    /**
     * Keeps a reference to the caller's list, not a copy, and redraws all rows.
     */
    public void refresh(List<RecommendsEntry> mList) {
        this.list = mList;
        notifyDataSetChanged();
    }
    /**
     * Needs a list from refresh first; the new items are appended and all rows are redrawn.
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

        @BindView(R.id.tv_new)
        TextView tv_new;
        @BindView(R.id.tv_tag)
                TextView tv_tag;

        @BindView(R.id.tv_look)
        TextView tv_look;
        @BindView(R.id.tv_coll)
        TextView tv_coll;
        @BindView(R.id.iv_img)
        ImageView iv_img;
        @BindView(R.id.iv_coll)
        ImageView iv_coll;

        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
