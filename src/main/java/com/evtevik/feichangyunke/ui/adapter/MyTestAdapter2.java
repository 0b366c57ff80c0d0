/*
 * Lists exam results. Each row shows the exam name, total score and formatted exam time, plus a
 * nested list of subject results fed by a new MyTestChildAdapter. refresh stores the caller's list
 * without copying. add, remove and clear then change that same list in place and notify the
 * RecyclerView, so the caller's list changes with them.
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
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.ui.adapter.me.MyTestChildAdapter;
import com.evtevik.feichangyunke.utils.DateUtils;

import java.util.List;

public class MyTestAdapter2 extends RecyclerView.Adapter<MyTestAdapter2.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private OnClick onItemClickListener;
    private List<MyTest> list;

    public MyTestAdapter2(Context mContext, int screenWidth) {
        this.context = mContext;
        inflater = LayoutInflater.from(mContext);
        mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick mOnItemClickListener) {
        this.onItemClickListener = mOnItemClickListener;
    }


    public List<MyTest> getList() {
        return list;
    }


    /**
     * Negative positions and a position equal to the size are ignored. After a removal, the rows
     * from that position on are rebound: e.g. size 5, remove 1, size becomes 4, range (1, 3).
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


    /**
     * clear empties the caller's list in place; a null list is left null.
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the root layout parameters from the XML are not
        // applied to the row.
        View view = inflater.inflate(R.layout.adapter_my_test, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // A new child adapter is made on every bind, so nested state never carries over between
        // recycled rows.
        MyTest myTest = list.get(position);
        MyTestChildAdapter childAdapter = new MyTestChildAdapter(context);

        viewHolder.tv_title.setText(myTest.examName);
        viewHolder.tv_score.setText(myTest.sumScore);
        // examTime must be a numeric millisecond string; a non-numeric value throws
        // NumberFormatException, and an empty value leaves the time text unchanged.
        if (!TextUtils.isEmpty(myTest.examTime)){
            viewHolder.tv_time.setText(DateUtils.formatDate(Long.valueOf(myTest.examTime)));
        }
        viewHolder.recyclerView.setAdapter(childAdapter);
        // The child adapter is attached before its data is given, so refreshData notifies the
        // attached list.
        childAdapter.refreshData(myTest.subjectInfo);
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before refresh is
        // called.
        return list == null ? 0 : list.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_score)
        TextView tv_score;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }

    /**
     * Stores the reference, not a copy; later calls to add, remove and clear change the caller's
     * list.
     */
    public void refresh(List<MyTest> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Requires an earlier refresh with a non-null list, because addAll runs on the stored list.
     */
    public void add(List<MyTest> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    /**
     * Callback with the tapped row's position; this adapter only stores it via
     * setOnItemClickListener.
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
