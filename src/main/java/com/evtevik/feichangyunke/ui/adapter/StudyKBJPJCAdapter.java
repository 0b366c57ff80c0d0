/*
 * Lists JingPingClasstEntry items with the teacher name, title, HTML-rendered description and
 * subject tag. The type field starts as "1" and is read both when creating and when binding rows.
 * With "1", the adapter inflates item_study_kb_2 and shows tvCheckSee; with any other value, it
 * inflates item_study_kb_list and shows tvCheckSee2. The visible label reports the bound position
 * to the OnClick listener. refresh supplies the list by reference, and remove, clear and add
 * change it in place.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.JingPingClasstEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class StudyKBJPJCAdapter extends RecyclerView.Adapter<StudyKBJPJCAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private List<JingPingClasstEntry> list;
    private int mScreenWidth;
    /**
     * This field is compared with equals in onCreateViewHolder and onBindViewHolder, so it must
     * not be null.
     */
    private String type = "1";

    public StudyKBJPJCAdapter(Context context, int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) { this.onItemClickListener = onItemClickListener; }

    /*获取Item列表*/
    public List<JingPingClasstEntry> getList(){return list;}

    /*移除Item*/
    public void remove(int position) {
        // The method ignores negative positions, a position equal to the list size, and any call
        // made before refresh.
        if (position < 0) { return; }
        if (null == list || position == getList().size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        // Later rows move up but their listeners still hold bind-time positions, so they are
        // rebound. For example, removing index 1 from 4 rows rebinds the new positions 1 and 2.
        notifyItemRangeChanged(position, getList().size() - position);
    }

    /*清空Item*/
    public void clear() {
        if (null != list) { list.clear(); notifyDataSetChanged();}
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (type.equals("1")){
            view = inflater.inflate(R.layout.item_study_kb_2, null);
        }else {
            view = inflater.inflate(R.layout.item_study_kb_list, null);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        JingPingClasstEntry entry = list.get(position);
        holder.tvName.setText(entry.teacherName);
        holder.tvTitle.setText(entry.ecTitle);
        // With no ImageGetter or TagHandler, the description keeps its text formatting, but images
        // are not loaded and unsupported tags are dropped.
        holder.tvContent.setText(Html.fromHtml(entry.ecDescription,null,null));
        holder.tvTag.setText(entry.subjectName);

        // Visibility is set both ways on each bind because a recycled holder keeps the previous
        // row's state.
        if (type.equals("1")){
            holder.tvCheckSee.setVisibility(View.VISIBLE);
            holder.tvCheckSee2.setVisibility(View.GONE);
        }else {
            holder.tvCheckSee.setVisibility(View.GONE);
            holder.tvCheckSee2.setVisibility(View.VISIBLE);
        }

        // Both labels report the same onClick, and only when a listener has been set. The position
        // is the one captured at bind time.
        holder.tvCheckSee.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) { onItemClickListener.onClick(position); }
            }
        });
        holder.tvCheckSee2.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (onItemClickListener != null) { onItemClickListener.onClick(position); }
            }
        });

   }
    private int getIV(String name){
        if (name.contains("语文")){
            return R.mipmap.ic_mxtk_yw;
        }
        if (name.contains("数学")){
            return R.mipmap.ic_mxtk_sx;
        }
        if (name.contains("物理")){
            return R.mipmap.ic_mxtk_wl;
        }
        if (name.contains("英语")){
            return R.mipmap.ic_mxtk_yy;
        }
        if (name.contains("化学")){
            return R.mipmap.ic_mxtk_hx;
        }
        if (name.contains("生物")){
            return R.mipmap.ic_mxtk_sw;
        }
        if (name.contains("道德与法治")){
            return R.mipmap.ic_mxtk_zz;
        }
        if (name.contains("政治")){
            return R.mipmap.ic_mxtk_zz;
        }
        if (name.contains("历史")){
            return R.mipmap.ic_mxtk_ls;
        }
        if (name.contains("地理")){
            return R.mipmap.ic_mxtk_dl;
        }
        return R.mipmap.ic_mxtk_yw;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until refresh supplies a list.
        return list == null ? 0 : list.size();
    }

    public void setType(String type) {
    }

    /*刷新数据列表*/
    public void refresh(List<JingPingClasstEntry> list) { this.list = list; notifyDataSetChanged(); }

    /*添加数据列表*/
    public void add(List<JingPingClasstEntry> list) {this.list.addAll(list); notifyDataSetChanged(); }

    /**
     * ButterKnife.bind requires all six ids, so both row layouts must define each of them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_check_see)
        TextView tvCheckSee;
        @BindView(R.id.tv_check_see2)
        TextView tvCheckSee2;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_name)
        TextView tvName;
        public ViewHolder(View view) { super(view); ButterKnife.bind(this, view); }
    }

    /**
     * Implementations receive the adapter position of the tapped row as it was when the row was
     * bound.
     */
    public interface OnClick {
        void  onClick(int position);
    }
}
