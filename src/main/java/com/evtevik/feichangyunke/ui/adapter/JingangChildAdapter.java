/*
 * Shows banner entries as image cards, sized from the screen width and loaded with rounded corners
 * at high priority. JingangquAdapter creates one instance per page, passes its CallBack in and
 * feeds it the page's entries through refresh. A tap reports the row position to the optional
 * OnClick listener and the entry itself to the optional CallBack. remove, clear and add edit the
 * held list and notify the RecyclerView.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.glide.GlideRoundTransform;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class JingangChildAdapter extends RecyclerView.Adapter<JingangChildAdapter.ViewHolder> {
    private List<BannerAdEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;


    public JingangChildAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    private OnClick onItemClickListener;

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Typed by JingangquAdapter's CallBack so the parent adapter can hand its own callback to
     * every child page.
     */
    private JingangquAdapter.CallBack callBack;
    public void setCallBack(JingangquAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    public List<BannerAdEntry> getList() {
        return this.list;
    }

    /**
     * Negative positions and a position equal to the size are ignored. Rows after the removed one
     * are marked changed so their captured positions are rebuilt.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressLint("InflateParams")
    @NonNull
    @Override
    public JingangChildAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_jingangchild, null);
        return new JingangChildAdapter.ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        BannerAdEntry model = list.get(position);
        new DensityUtil(context);
        // Two cards fit per row with three 10dp gaps, at both edges and in the middle. With a 1080
        // px screen and dip2px(10) returning 30, the width is (1080 - 90) / 2 = 495. Integer
        // division then makes the height 495 / 50 * 23 = 9 * 23 = 207, not 227.
        int ww = (mScreenWidth - 3 * DensityUtil.dip2px(10)) / 2;
        int hh = ww / 50 * 23;
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ww, hh);
        holder.ll.setLayoutParams(ll);
        RequestBuilder<Drawable> requestBuilder = Glide.with(context)
                .load(model.advertisementCover)
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 8)).apply(new RequestOptions().priority(Priority.HIGH))).placeholder(R.mipmap.ic_default_img);
        requestBuilder.into(holder.iv);
        // Both listeners are optional and null-checked. The entry is read again by the position
        // captured when the row was bound.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null){
                    onItemClickListener.onClick(position);
                }
                if (callBack != null){
                    callBack.onClick(list.get(position));
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<BannerAdEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the held list, so refresh must have supplied a mutable list first; with none set,
     * list is null.
     */
    public void add(List<BannerAdEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll)    LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }

}
