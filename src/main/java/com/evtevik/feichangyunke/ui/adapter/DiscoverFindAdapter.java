/*
 * Shows DiscoverEntry items as a flat list of image-and-name cells with no paging. Taps are
 * reported in two ways: by position to the OnClick listener, and by entry code to a
 * DiscoverAdapter.CallBack. Data arrives through refresh, which stores the list, and later changes
 * go through add, remove and clear, each notifying RecyclerView. add requires refresh to have been
 * called first.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class DiscoverFindAdapter extends RecyclerView.Adapter<DiscoverFindAdapter.ViewHolder>{

    private OnClick onItemClickListener;
    private List<DiscoverEntry> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Uses the same callback type as the paged discover adapter, so one handler can serve both
     * lists.
     */
    private DiscoverAdapter.CallBack callBack;
    private int mScreenWidth;
    public DiscoverFindAdapter(Context context,int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setCallBack(DiscoverAdapter.CallBack callBack){
        this.callBack = callBack;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<DiscoverEntry> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) {
            return;
        }
        // An index equal to the list size is skipped. After removal, the later rows are
        // re-notified so their bound positions move down by one.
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

    @Override
    public DiscoverFindAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_discoverfind,null);
        return new DiscoverFindAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiscoverFindAdapter.ViewHolder holder,final int position){

        // Unlike the paged child cells, the image always goes through Glide, with no code-based
        // fallback. Missing or failed images end on the error drawable.
        final DiscoverEntry item = list.get(position);

        //图片
        Glide.with(context)
                .load(item.imgSrc)
                .placeholder(R.mipmap.ic_default_img)
                .error(R.mipmap.ic_default_faild)
                .into(holder.iv);

        //文字
        holder.tv.setText(item.name);

        //点击事件
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

                if (onItemClickListener != null){
                    // The position passed here is the one bound with this holder. The code,
                    // however, is looked up again in the list when the tap happens.
                    onItemClickListener.onClick(position);
                }

                if (callBack != null){
                    callBack.onClick(list.get(position).code);
                }
            }
        });
    }

    @Override
    public int getItemCount(){//子布局总数
        if(list==null){
            return 0;
        }
        return list.size();
    }

    /**
     * Keeps the caller's list object itself, so add, remove and clear change that same list.
     */
    public void refresh(List<DiscoverEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<DiscoverEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.ll)
        LinearLayout ll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
