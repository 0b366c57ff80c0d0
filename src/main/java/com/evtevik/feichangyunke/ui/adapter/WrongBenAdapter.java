/*
 * Lists wrong-answer topics per subject in a RecyclerView. Each row shows the subject name, the
 * solved and unsolved counts, and an icon picked from keywords in the subject name. Data arrives
 * through refresh, which replaces the list, and add, which appends to it, so refresh must run
 * before add. Row taps report the bound position to the registered OnClick, while remove and clear
 * edit the same list and notify the RecyclerView.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class WrongBenAdapter extends RecyclerView.Adapter<WrongBenAdapter.ViewHolder> {
    private List<WrongTopic> list;
    private Context context;
    private int mScreenWidth;//屏幕宽度
    private String type;
    private OnClick onItemClickListener;
    private LayoutInflater inflater;

    public void setType(String type) {
        this.type = type;
    }

    public WrongBenAdapter(Context context, int mScreenWidth) {
        this.context = context;
        //获取LayoutInflater实例
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<WrongTopic> getList() {
        return list;
    }

    //移除一条数据
    public void remove(int postion) {
        // Negative positions are ignored, and so is a position equal to the list size. After a
        // removal, the rows from that position to the end are told to rebind because their
        // positions shifted. For example, removing index 1 from 4 items leaves 3, so the range (1,
        // 2) is notified.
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

    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // With no parent passed, the layout_ attributes on the XML root view are not applied.
        View view = inflater.inflate(R.layout.adapter_wrong_topic, null);
        return new ViewHolder(view);
    }

    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final WrongTopic obj = list.get(position);
        viewHolder.tvSubject.setText(obj.getSubjectName());
        viewHolder.tvSubject.setLines(2);
        viewHolder.tvNoCount.setText(obj.getNotSolveCount());
        viewHolder.tvYesCount.setText(obj.getSolveCount());
        viewHolder.ivTop.setImageResource(getIV(obj.getSubjectName()));
        //添加回调-
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
    }

    /**
     * Returns the icon of the first keyword found in the subject name, checked in the order
     * listed. A name containing both 数学 and 物理 gets the 数学 icon because 数学 is checked earlier.
     * 道德与法治 and 政治 share one icon, and a name that matches no keyword gets the same icon as 语文.
     */
    private int getIV(String subjectName) {
        int iv=R.mipmap.ic_mxtk_yw;
        if (subjectName.contains("语文")){
            iv=R.mipmap.ic_mxtk_yw;
        }else if (subjectName.contains("数学")){
            iv=R.mipmap.ic_mxtk_sx;
        }else if (subjectName.contains("物理")){
            iv=R.mipmap.ic_mxtk_wl;
        }else if (subjectName.contains("英语")){
            iv=R.mipmap.ic_mxtk_yy;
        }else if (subjectName.contains("化学")){
            iv=R.mipmap.ic_mxtk_hx;
        }else if (subjectName.contains("生物")){
            iv=R.mipmap.ic_mxtk_sw;
        }else if (subjectName.contains("道德与法治")){
            iv=R.mipmap.ic_mxtk_zz;
        }else if (subjectName.contains("政治")){
            iv=R.mipmap.ic_mxtk_zz;
        }else if (subjectName.contains("历史")){
            iv=R.mipmap.ic_mxtk_ls;
        }else if (subjectName.contains("地理")){
            iv=R.mipmap.ic_mxtk_dl;
        }
        return iv;
    }

    //获取数据的数量
    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //自定义一个类继承RecyclerView的ViewHolder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cv_top)
         ImageView ivTop;
        @BindView(R.id.tv_subject)
         TextView tvSubject;
        @BindView(R.id.tv_yes_count)
         TextView tvYesCount;
        @BindView(R.id.tv_no_count)
         TextView tvNoCount;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnClick {
        void onClick(int position);
    }

    /**
     * Keeps the caller's list by reference, so later calls to remove, clear and add change that
     * same list object.
     */
    public void refresh(List<WrongTopic> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends in place, so the list set by refresh must be non-null and modifiable.
     */
    public void add(List<WrongTopic> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
