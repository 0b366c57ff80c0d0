/*
 * Shows a flat list of DiscoverEntry items as pages of eight, where each page is an inner
 * RecyclerView fed by its own DiscoverChildAdapter. getItemCount gives the number of pages, and
 * onBindViewHolder cuts that page's slice out of the shared list with getChildList. The CallBack
 * set here is passed down to every child adapter, so an icon tap anywhere reports the entry code
 * through it. refresh must be called before add, since add appends to the stored list.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 *      功能描述：发现列表
 */

public class DiscoverAdapter extends RecyclerView.Adapter<DiscoverAdapter.ViewHolder>{

    private int mScreenWidth;
    private OnClick onItemClickListener;
    private List<DiscoverEntry> list;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Shared with every child adapter created in onBindViewHolder, so set it before pages are
     * bound or the existing pages will not get it.
     */
    private CallBack callBack;

    public DiscoverAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }


    public interface CallBack {
        void onClick(String code);
        void setSelected(int position);
    }

    public void setCallBack(CallBack callBack){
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

    /**
     * Takes an index into the flat entry list; an index equal to the size is ignored, and negative
     * ones return early.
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

    @Override
    public DiscoverAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_discover,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DiscoverAdapter.ViewHolder holder, final int position){

        // A fresh child adapter is built on every bind, so each page always shows the current
        // slice and the current callBack.
        DiscoverChildAdapter  adapter = new DiscoverChildAdapter(context, mScreenWidth);
        adapter.setCallBack(callBack);
        holder.rv.setAdapter(adapter);
        adapter.refresh(getChildList(list,position));

        // Reports the page index of each bound page, not an entry index.
        if (callBack != null){
            callBack.setSelected(position);
        }
    }

    /**
     * Returns entries 8*position up to the next multiple of eight, or to the end of the list on
     * the last page. With 20 entries, page 1 gives 20-8=12 > 8, so childSize 16 and indices 8..15.
     * Page 2 gives 20-16=4 <= 8, so childSize 20 and indices 16..19.
     */
    private List<DiscoverEntry> getChildList(List<DiscoverEntry> list, int position) {
        List<DiscoverEntry> childList = new ArrayList<>();
        int listSize  = list.size();
        int childSize;
        if (listSize - (8 * position) <= 8){
            childSize = list.size();
        }else {
            childSize = 8 * position + 8;
        }
        for (int i = 8 * position; i < childSize; i++) {
            childList.add(list.get(i));
        }
        return childList;
    }

    @Override
    public int getItemCount(){//子布局总数
        if(list==null){
            return 0;
        }
        // Page count is size/8 rounded up. For example, 20 entries give 2.5 and then 3 pages, 16
        // give exactly 2, and an empty list gives 0.
        BigDecimal bd = new BigDecimal(list.size());
        BigDecimal mBigDecimal = new BigDecimal(8);
        float fPageCount=bd.floatValue()/mBigDecimal.floatValue();
        BigDecimal bd1 = new BigDecimal(fPageCount);
        if(list!=null){
            return bd1.setScale(0, BigDecimal.ROUND_UP).intValue();
        }else{
            return 0;
        }
    }

    /**
     * Keeps the caller's list object itself, so later changes made through remove, clear or add
     * also change the caller's list.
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

        @BindView(R.id.rv)
        RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
