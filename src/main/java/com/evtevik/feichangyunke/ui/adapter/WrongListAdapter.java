/*
 * Shows a list of mistaken questions in a RecyclerView. Each row renders questionTitle, tcName and
 * tkName from HTML and formats writeTime as a date. refresh replaces the list and add extends it,
 * while remove and clear edit it in place with matching notifications. getIds and getQesIds export
 * the current rows' ids, and a row tap reports its position to the registered OnClick.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MistakesQuestionsEntry;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class WrongListAdapter extends RecyclerView.Adapter<WrongListAdapter.ViewHolder> {
    private List<MistakesQuestionsEntry> list;
    private Context context;
    private int mScreenWidth;//屏幕宽度
    private OnClick onItemClickListener;
    private LayoutInflater inflater;
    public WrongListAdapter(Context context, int mScreenWidth) {
        this.context = context;
        //获取LayoutInflater实例
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<MistakesQuestionsEntry> getList() {
        return list;
    }

    //移除一条数据
    public void remove(int postion) {
        // Negative positions and a position equal to the size are skipped. Every row after the
        // removed one is re-notified so that its captured position is refreshed.
        if (postion < 0)
            return;
        if (list != null && postion != getList().size()) {
            list.remove(postion);//数据集移除
            notifyItemRemoved(postion);//移除对应Position的View
            notifyItemRangeChanged(postion, getList().size() - postion);
        }
    }

    //清空所有item
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }

    }

    /**
     * Collects ewId from each entry in list order, so index i of the array matches row i. An empty
     * list gives an empty array.
     */
    public String[] getIds(){
        List<String>items=new ArrayList<>();
        for (MistakesQuestionsEntry entry:list){
            items.add(entry.ewId);
        }
        return items.toArray(new String[items.size()]);
    }

    /**
     * Walks the list the same way as getIds but collects questionId, so the two arrays line up
     * index by index.
     */
    public String[] getQesIds(){
        List<String>items=new ArrayList<>();
        for (MistakesQuestionsEntry entry:list){
            items.add(entry.questionId);
        }
        return items.toArray(new String[items.size()]);
    }

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_wrong_list, null);
        return new ViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final MistakesQuestionsEntry obj = list.get(position);
        viewHolder.tvContent.setText(Html.fromHtml(obj.tcName));
        viewHolder.tvTips.setText(Html.fromHtml(obj.tkName));
        viewHolder.tvTitle.setText(Html.fromHtml(obj.questionTitle));
        // writeTime is parsed with Long.valueOf before formatting, so it must hold a decimal
        // number or a NumberFormatException is thrown.
        viewHolder.tvTime.setText(DateUtils.formatDate(Long.valueOf(obj.writeTime)));
        //添加回调-
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
    }


    //获取数据的数量
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //自定义一个类继承RecyclerView的ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.iv_img)
        ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }

    /**
     * Keeps the caller's list by reference, so getIds, remove and add all work on that same
     * object.
     */
    public void refresh(List<MistakesQuestionsEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so refresh must first have set a non-null, modifiable list.
     */
    public void add(List<MistakesQuestionsEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
