/*
 * Shows ExaminationDetailEntry rows in a RecyclerView, each with its type name, its question count
 * and its score, and sums those scores. The list is null until refresh supplies one, and refresh
 * keeps the caller's list object. add appends to that list, while remove and clear change it in
 * place, and each of them is followed by the matching notify call. getTatolScore reads the same
 * list that the rows are drawn from.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.ExaminationDetailEntry;

import java.math.BigDecimal;
import java.util.List;

public class ZscgTestAdapter extends RecyclerView.Adapter<ZscgTestAdapter.ViewHolder> {
    private List<ExaminationDetailEntry> list;
    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ZscgTestAdapter(Context context, int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public interface OnClick {
        void onClick(int position);
    }

    public List<ExaminationDetailEntry> getList() {
        return list;
    }

    //删除
    public void remove(int position) {
        if (position < 0) {
            return;
        }
        // Returns without change when no list has been set, or when position equals the size,
        // which is one past the last row.
        if (getList() == null || position == getList().size()) {
            return;
        }
        list.remove(position);
        notifyItemRemoved(position);
        // Rebinds every row from the removed index to the end, so each row shows the data for its
        // new index. For example, removing index 2 from 5 items leaves 4, and rows 2 and 3 are
        // rebound (count 4 - 2 = 2).
        notifyItemRangeChanged(position, getList().size() - position);

    }

    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the root's layout_width and layout_height from
        // the XML are not applied as layout params.
        View view = inflater.inflate(R.layout.item_zscgtest, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        ExaminationDetailEntry bean = list.get(position);
        viewHolder.tv_1.setText(bean.typeName);
        viewHolder.tv_2.setText(bean.count + "题");
        viewHolder.tv_3.setText("共" + bean.score + "分");
    }

    @Override
    public int getItemCount() {
        // Zero until refresh sets a list.
        return list == null ? 0 : list.size();
    }

    /**
     * Adds up the integer part of each entry's score. An empty or null score is first written back
     * onto the entry itself as "0". For example, the scores "12.5", "" and "7" give 12 + 0 + 7 =
     * 19. A score that is not a number makes BigDecimal throw NumberFormatException.
     */
    public int getTatolScore() {
        int SumGoodAge = 0;
        for (int i = 0; i < list.size(); i++) {
            ExaminationDetailEntry entry = list.get(i);
            if (TextUtils.isEmpty(entry.score)) {
                entry.score = "0";
            }
            BigDecimal goodAgeDecimal = new BigDecimal(entry.score);
            int goodAge = goodAgeDecimal.intValue();
            SumGoodAge += goodAge;
        }
        return SumGoodAge;
    }

    public void refresh(List<ExaminationDetailEntry> list) {
        // Stores the caller's list itself, so later remove and clear calls also change the
        // caller's list.
        this.list = list;
        notifyDataSetChanged();
    }

    public void add(List<ExaminationDetailEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_1)
        TextView tv_1;
        @BindView(R.id.tv_2)
        TextView tv_2;
        @BindView(R.id.tv_3)
        TextView tv_3;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
