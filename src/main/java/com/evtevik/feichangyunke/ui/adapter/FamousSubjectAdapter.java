/*
 * Feeds a RecyclerView of subject tiles, each with an icon picked from the subject name, the name
 * and a count, from a list of FamousSubjectEntry. The list is null until refresh supplies it; add,
 * remove and clear then change it in place and notify the view, and getItemCount reports 0 before
 * that. Each tile's width is fixed when its holder is created, from the screen width given to the
 * constructor. A tap reports the bound position through the OnClick listener.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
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

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FamousSubjectEntry;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class FamousSubjectAdapter extends RecyclerView.Adapter<FamousSubjectAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<FamousSubjectEntry> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public FamousSubjectAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public List<FamousSubjectEntry> getList() {
        return list;
    }

    /**
     * Negative positions and a position equal to the list size are ignored. The rows after the
     * removed one are rebound because each click listener captured its position in
     * onBindViewHolder and would otherwise report the old index.
     */
    public void remove(int position) {
        if (position < 0) return;
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    public void clear() {
        if (list != null) {
            this.list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops any layout params declared on the item root, so the
        // width is set explicitly below.
        View view = inflater.inflate(R.layout.item_mxtk, null);
        ViewHolder viewHolder = new ViewHolder(view);
        // Three tiles share what is left after two 15-unit margins and four 12-unit gaps. With
        // screenWidth 1080, dip2px(15) giving 45 and dip2px(12) giving 36: (1080 - 90 - 144) / 3 =
        // 282, and integer division drops any remainder.
        int itemWidth = (mScreenWidth - (int)new DensityUtil(context).dip2px(15) * 2 - (int)new DensityUtil(context).dip2px(12) * 4) /  3;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                itemWidth,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewHolder.itemView.setLayoutParams(lp);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FamousSubjectEntry bean = list.get(position);
        holder.iv.setImageResource(getIV(bean.subjectName));
        holder.tvCount.setText(bean.finishCount);
        holder.tvName.setText(bean.subjectName);
        // Fixes the name at exactly two lines tall, so short and long names give tiles of equal
        // height.
        holder.tvName.setLines(2);
        //为ItemView设置监听器
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                //判断是否设置了监听器
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(position);
                }
            }
        });
    }
    /**
     * The first keyword contained in the name decides the icon, so 初中数学 yields ic_mxtk_sx. 道德与法治
     * and 政治 share ic_mxtk_zz, an unmatched name falls back to ic_mxtk_yw, and a null name throws
     * NullPointerException.
     */
    private int getIV(String subject) {
        if (subject.contains("语文")) {
            return R.mipmap.ic_mxtk_yw;
        } else if (subject.contains("数学")) {
            return R.mipmap.ic_mxtk_sx;
        } else if (subject.contains("物理")) {
            return R.mipmap.ic_mxtk_wl;
        } else if (subject.contains("英语")) {
            return R.mipmap.ic_mxtk_yy;
        } else if (subject.contains("化学")) {
            return R.mipmap.ic_mxtk_hx;
        } else if (subject.contains("生物")) {
            return R.mipmap.ic_mxtk_sw;
        } else if (subject.contains("道德与法治")) {
            return R.mipmap.ic_mxtk_zz;
        } else if (subject.contains("政治")) {
            return R.mipmap.ic_mxtk_zz;
        } else if (subject.contains("历史")) {
            return R.mipmap.ic_mxtk_ls;
        } else if (subject.contains("地理")) {
            return R.mipmap.ic_mxtk_dl;
        }
        return R.mipmap.ic_mxtk_yw;
    }
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Appends to the list set by refresh; before refresh, list is null and this throws
     * NullPointerException.
     */
    public void add(List<FamousSubjectEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later add, remove and clear also change the
     * caller's list.
     */
    public void refresh(List<FamousSubjectEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.ll_ls)
        LinearLayout llLs;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnClick {
        void onClick(int position);
    }
}
