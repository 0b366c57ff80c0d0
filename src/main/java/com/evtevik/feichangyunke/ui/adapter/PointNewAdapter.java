/*
 * Draws indicator dots from a list of booleans like PointAdapter, using the same row layout but
 * different images for the selected and unselected states. On every bind it also gives the
 * container fresh wrap-content layout parameters. setSeleted rewrites the shared list in place so
 * that at most one entry is true.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;

import java.util.List;

public class PointNewAdapter extends RecyclerView.Adapter<PointNewAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private OnClick onItemClickListener;
    private List<Boolean> list;

    public PointNewAdapter(Context mContext, int screenWidth) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
        mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }


    public List<Boolean> getList() {
        return list;
    }


    /**
     * Negative positions and a position equal to the size are ignored. Rows after the removed one
     * are rebound: e.g. size 3, remove 1, range (1, 1).
     */
    public void remove(int adapterPosition) {
        if (adapterPosition < 0) {
            return;
        }
        if (list != null && adapterPosition != getList().size()) {
            list.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            notifyItemRangeChanged(adapterPosition, getList().size() - adapterPosition);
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
        // A null parent means the XML root layout parameters are not applied; the bind below sets
        // new ones on the container.
        View view = inflater.inflate(R.layout.item_point, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

        // Replaces the container's layout parameters on every bind, so any size, margin or weight
        // from the layout file is dropped and the container wraps its image.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        viewHolder.ll.setLayoutParams(params);

        // A null element throws when unboxed.
        boolean isGreen = list.get(position);
        if (isGreen) {
            viewHolder.iv_img.setImageResource(R.mipmap.icon_tablayout_bottom_green);
        } else {
            viewHolder.iv_img.setImageResource(R.mipmap.ic_point_4);
        }
    }


    @Override
    public int getItemCount() {
        // A null list gives zero dots before refresh is called.
        return list == null ? 0 : list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.iv_img)
        ImageView iv_img;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


    /**
     * Stores the caller's list, which setSeleted later writes with set.
     */
    public void refresh(List<Boolean> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Requires an earlier refresh with a non-null list.
     */
    public void add(List<Boolean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * 设置选择结果
     */
    public void setSeleted(int pos) {
        // e.g. size 3 and pos 0 gives [true, false, false]; a pos outside 0..size-1 leaves every
        // dot false.
        for (int i = 0; i < getItemCount(); i++) {
            if (i == pos) {
                list.set(i, true);
            } else {
                list.set(i, false);
            }
        }
        // One full refresh, because any entry may have flipped.
        notifyDataSetChanged();
    }


    /**
     * Callback with the tapped dot's position; this adapter only stores it.
     */
    public interface OnClick {
        /**
         * 点击某个 item 时执行的方法
         *
         * @param position 点击的 item 的下标值
         */
        void onClick(int position);
    }

}
