/*
 * Drives a grid of picked images in which an entry with an empty loc_img is a placeholder that
 * acts as the add tile. Tapping a placeholder calls onAdd, tapping an image calls onPreview, and
 * tapping an image's close icon calls onDel, each with the row position, so the listener must be
 * set before any tap. add and remove put a placeholder back after the last image. getItemCount
 * caps the shown rows at maxcount, and getImgUrl joins the non-empty net_img values into one
 * comma-separated string.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.UploadImgEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 成长纪录添加图片
 */
public class GrowthRecordAddAdapter extends RecyclerView.Adapter<GrowthRecordAddAdapter.ViewHolder> {

    private List<UploadImgEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    /**
     * The largest number of rows getItemCount reports. Entries beyond it stay in the list but are
     * not shown.
     */
    private int maxcount = 9;
    private int mScreenWidth;

    public void setMaxcount(int maxcount) {
        this.maxcount = maxcount;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public GrowthRecordAddAdapter(Context context, int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
        list = new ArrayList<>();
        // Starts with one placeholder, so an empty grid still shows the add tile.
        list.add(new UploadImgEntry("", ""));
    }

    public interface OnClick {
        void onAdd(int position);

        void onDel(int position);

        void onPreview(int position);
    }

    public List<UploadImgEntry> getList() {
        return list;
    }

    //删除
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        // Ignores a negative position, a missing list, or a position equal to the size.
        if (getList() == null || position == getList().size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getList().size() - position);

        // Checks the last shown row, and appends a placeholder if that row holds an image. For
        // example, a list of 9 images with no placeholder becomes 8 images, and a placeholder is
        // then added as the ninth row.
        if (!TextUtils.isEmpty(list.get(getItemCount() - 1).loc_img)) {
            list.add(new UploadImgEntry("", ""));
            notifyDataSetChanged();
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
        View view = inflater.inflate(R.layout.adapter_growth_record_add, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // An empty loc_img marks the placeholder row.
        String imgurl = list.get(position).loc_img;

        if (TextUtils.isEmpty(imgurl)) {
            viewHolder.ivClose.setVisibility(View.GONE);
            viewHolder.ivAdd.setImageResource(R.mipmap.ic_czjl_img);
        } else {
            viewHolder.ivClose.setVisibility(View.VISIBLE);
            // Glide loads the local image path and falls back to the add icon if loading fails.
            Glide.with(context).load(imgurl).error(R.mipmap.ic_czjl_img).into(viewHolder.ivAdd);
        }
        // Both listeners are set again on every bind, so they use this bind's position and imgurl.
        viewHolder.ivClose.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onDel(position);
            }
        });
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (TextUtils.isEmpty(imgurl)) {
                    onItemClickListener.onAdd(position);
                } else {
                    onItemClickListener.onPreview(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns the smaller of the list size and maxcount, or zero when there is no list. For
        // example, 12 entries with maxcount 9 show 9 rows.
        return list == null ? 0 : list.size() < maxcount ? list.size() : maxcount;
    }

    public void addList(List<UploadImgEntry> list) {
        this.list = list;
        // Keeps the caller's list and appends a new UploadImgEntry only when fewer than 9 rows are
        // shown before that append.
        if (getItemCount() < 9) {
            this.list.add(new UploadImgEntry());
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the index just before the first empty loc_img among the shown rows, or the last
     * shown index if none is empty. For example, images at 0 to 2 with a placeholder at 3 give 2,
     * and a placeholder at 0 gives -1.
     */
    public int getNetImgPos() {
        int pos = getItemCount() - 1;
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.isEmpty(list.get(i).loc_img)) {
                pos = i - 1;
                break;
            }
        }
        return pos;
    }

    public void add(UploadImgEntry url) {

        // If the last shown row is a placeholder, it is dropped so that the new image takes its
        // place and a fresh entry goes after it. For example, [a, placeholder] becomes [a, url,
        // new entry].
        if (TextUtils.isEmpty(list.get(getItemCount() - 1).loc_img)) {
            list.remove(getItemCount() - 1);
        }
        list.add(url);
        list.add(new UploadImgEntry());
        notifyDataSetChanged();
    }

    public String getImgUrl() {
        StringBuffer urlString = new StringBuffer();
        for (UploadImgEntry entry : list) {
            if (!TextUtils.isEmpty(entry.net_img)) { //过滤空
                urlString.append(entry.net_img).append(",");
            }
        }
        // Cuts off the trailing comma. For example, net_img values "x" and "y" give "x,y", and no
        // uploaded images give an empty string.
        if (urlString.length() > 0) {
            return urlString.substring(0, urlString.length() - 1);
        } else {
            return "";
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_add)
        ImageView ivAdd;
        @BindView(R.id.iv_close)
        ImageView ivClose;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
