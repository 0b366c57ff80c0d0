/*
 * Splits a list of banner entries into pages of two and shows each page as a row holding its own
 * RecyclerView. Every bind builds a new JingangChildAdapter, gives it this adapter's CallBack and
 * refreshes it with at most two entries for that page, so taps inside a page reach
 * CallBack.onClick with the entry. The CallBack is also told the bound page position through
 * setSelected. Both the page count and the slices come from the list given to refresh.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BannerAdEntry;
import com.evtevik.feichangyunke.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class JingangquAdapter extends RecyclerView.Adapter<JingangquAdapter.ViewHolder> {
    private List<BannerAdEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;


    public JingangquAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    private OnClick onItemClickListener;

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    private CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public List<BannerAdEntry> getList() {
        return this.list;
    }

    /**
     * Removing one entry shifts the pairing of every later page, so the whole set is redrawn
     * instead of a single row. Negative positions and a position equal to the size are ignored.
     */
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyDataSetChanged();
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
        View v = inflater.inflate(R.layout.item_jingangqu, null);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A fresh child adapter per bind means a reused row never shows the previous page's
        // entries. Only callBack is passed down, not onItemClickListener.
        JingangChildAdapter adapter = new JingangChildAdapter(context,mScreenWidth);
        adapter.setCallBack(callBack);
        holder.rv.setAdapter(adapter);
        new DensityUtil(context);
        // A decoration is added only when the holder has none, so a reused holder keeps its
        // spacing.
        if (holder.rv.getItemDecorationCount() == 0) {
            holder.rv.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(5)));
        }
        List<BannerAdEntry> newList = getChildList(list, position);
        adapter.refresh(newList);
        // setSelected runs on every bind, with the position of the page just bound.
        if (callBack != null){
            callBack.setSelected(position);
        }
    }

    // Each page shows up to two entries of the full list.
    private List<BannerAdEntry> getChildList(List<BannerAdEntry> list, int pos) {
        List<BannerAdEntry> result = new ArrayList<>();
        int maxCount = 2;
        int startIndex = maxCount * pos;
        // With five entries, page 1 starts at 2 and ends at 4 because three remain. Page 2 starts
        // at 4 and ends at 5 because only one is left.
        int endIndex = (list.size() - startIndex) <= maxCount ? list.size() : startIndex + maxCount;
        for (int i = startIndex; i < endIndex; i++) {
            result.add(list.get(i));
        }
        return result;
    }


    // Number of pages: list size divided by two, rounded up.
    @Override
    public int getItemCount() {
        if (list == null) return 0;
        BigDecimal count = new BigDecimal(list.size());
        BigDecimal t = new BigDecimal(2);
        // The quotient is computed in float and rounded up at scale 0: 5 entries give 2.5 and so 3
        // pages, 4 give 2, and an empty list gives 0.
        BigDecimal f = new BigDecimal(count.floatValue() / t.floatValue());
        int itemCount = list == null ? 0 : f.setScale(0, BigDecimal.ROUND_UP ).intValue();
        return itemCount;
    }

    public void refresh(List<BannerAdEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Requires refresh to have set a mutable list first.
     */
    public void add(List<BannerAdEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)      RecyclerView rv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }
    public interface CallBack{
        void onClick(BannerAdEntry model);
        void setSelected(int position);
    }

}
