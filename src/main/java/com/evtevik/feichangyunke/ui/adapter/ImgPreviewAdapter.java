/*
 * Lists images chosen for upload in a RecyclerView, one preview row per UploadImgEntry, and loads
 * each entry's local path with Glide. The caller supplies the list through refreshList, which the
 * adapter keeps by reference, and can then shrink it with remove or clear. Taps on a row go to the
 * OnClick listener as onPreview with the row's position, and the close icon in every row is
 * hidden.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class ImgPreviewAdapter extends RecyclerView.Adapter<ImgPreviewAdapter.ViewHolder> {
    private List<UploadImgEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private int maxcount = 9;

    public void setMaxcount(int maxcount) {
        this.maxcount = maxcount;
    }
    public ImgPreviewAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    private OnClick onItemClickListener;

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<UploadImgEntry> getList() {
        return this.list;
    }

    /**
     * Negative positions and a position equal to the size are ignored. After removal, the rows
     * from that position onward are marked changed so their click listeners are rebuilt with
     * shifted positions: removing index 2 from five entries leaves four and marks positions 2 and
     * 3 changed.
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.adapter_growth_record_add, null);
        return new ViewHolder(v);
    }


    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        String imgUrl = list.get(position).loc_img;
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(imgUrl).error(R.mipmap.ic_czjl_img);
        requestBuilder.into(holder.ivAdd);
        // The handler calls onItemClickListener without a null check, so setOnItemClickListener
        // must be called before any row is tapped. It reports the position captured at bind time.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onPreview(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Zero rows until refreshList supplies a list.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the caller's list itself, so remove and clear change that same list.
     */
    public void refreshList(List<UploadImgEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivAdd;

        @BindView(R.id.iv_close)
        ImageView ivClose;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            ivClose.setVisibility(View.GONE);
        }
    }

    public interface OnClick {
        void onPreview(int position);
    }

}
