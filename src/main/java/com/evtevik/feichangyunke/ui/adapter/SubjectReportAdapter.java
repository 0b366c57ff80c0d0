/*
 * Shows one report tile per FamousSubjectEntry, sized so that three fit across the screen. Each
 * tile has a subject icon, name, a fixed accuracy label and a count. When finishCount is present
 * it is shown as a percentage. Otherwise the ZHReportSubjectTextView fills itself through
 * getSubRight, using the entry and the year from setYear. The list is set by refresh, extended by
 * add and changed by remove and clear, and a tile tap sends its position to an optional OnClick.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.evtevik.feichangyunke.bean.me.WrongTopic;
import com.evtevik.feichangyunke.ui.weight.ZHReportSubjectTextView;
import com.evtevik.feichangyunke.utils.DensityUtil;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.List;

public class SubjectReportAdapter extends RecyclerView.Adapter<SubjectReportAdapter.ViewHolder> {

    private Context context;
    private List<FamousSubjectEntry> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * Passed to getSubRight only when finishCount is empty, and null until setYear is called.
     */
    private String year;
    List<WrongTopic> wrongTopic;


    public void setYear(String year) {
        this.year = year;
    }

    public SubjectReportAdapter(Context context, int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnClick {
        void onClick(int position);
    }


    public List<FamousSubjectEntry> getList() {
        return list;
    }

    /**
     * 删除指定position的数据并更新数据源
     */
    public void remove(int position) {
        if (position < 0) return;
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    /**
     * 清空数据源的数据
     */
    public void clear() {
        if (list != null) {
            list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_zhreport_subject, null);
        ViewHolder holder = new ViewHolder(view);
        // three items per row: screen minus 15dp side margins and 12dp gaps
        int m = mScreenWidth - 2* new DensityUtil(context).dip2px(15)
                - 4* new DensityUtil(context).dip2px(12);
        // For example, if the screen is 1080 px and dip2px returns 45 for 15 and 36 for 12, then m
        // = 1080 - 90 - 144 = 846 and each tile is 282 px wide.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(m/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        holder.itemView.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final FamousSubjectEntry entry = list.get(position);
        // The icon comes from a substring match on subjectName, which must not be null.
        holder.iv.setImageResource(getIV(entry.subjectName));
        // TextUtils.isEmpty treats null and "" the same, so both lead to getSubRight.
        if (TextUtils.isEmpty(entry.finishCount)){
            holder.tvCount.getSubRight(entry,year);
        }else{
            holder.tvCount.setText(getRate(entry.finishCount));
        }
        holder.tvName.setText(entry.subjectName);
        // Long names are cut to one line and end with an ellipsis.
        holder.tvName.setMaxLines(1);
        holder.tvName.setEllipsize(TextUtils.TruncateAt.END);
        // Every tile shows the same fixed accuracy label.
        holder.tv_status.setText("正确率");
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onClick(position);
                }
            }
        });
    }
    private String getListSubjectName(String id){
        for (WrongTopic model:wrongTopic){
            if (id.equals(model.getSubjectId())){
                return model.getSubjectName();
            }
        }
        return "";
    }
    public void setSubjectList(List<WrongTopic> wrongTopic){
        this.wrongTopic = wrongTopic;
    }
    private String getRate(String rate){
        // The fraction is multiplied by 100 and given two decimals: "0.8567" becomes "85.67%" and
        // "0.05" becomes "5.00%". Width 3 never pads, because the shortest output, "0.00", is
        // already 4 characters. Non-numeric text throws NumberFormatException.
        return String.format("%3.2f%%",Float.valueOf(rate)*100);
    }
    private int getIV(String subjectName){
        // The first key that matches, in the order below, decides the icon. 道德与法治 and 政治 share one
        // icon. A name that matches no key gets the same icon as 语文.
        int image = 0;
        if (subjectName.contains("语文")){
            image = R.mipmap.ic_mxtk_yw;
        }else if (subjectName.contains("数学")){
            image = R.mipmap.ic_mxtk_sx;
        }else if (subjectName.contains("物理")){
            image = R.mipmap.ic_mxtk_wl;
        }else if (subjectName.contains("英语")){
            image = R.mipmap.ic_mxtk_yy;
        }else if (subjectName.contains("化学")){
            image = R.mipmap.ic_mxtk_hx;
        }else if (subjectName.contains("生物")){
            image = R.mipmap.ic_mxtk_sw;
        }else if (subjectName.contains("道德与法治")){
            image = R.mipmap.ic_mxtk_zz;
        }else if (subjectName.contains("政治")){
            image = R.mipmap.ic_mxtk_zz;
        }else if (subjectName.contains("历史")){
            image = R.mipmap.ic_mxtk_ls;
        }else if (subjectName.contains("地理")){
            image = R.mipmap.ic_mxtk_dl;
        }else{
            image = R.mipmap.ic_mxtk_yw;
        }
        return image;
    }

    /**
     * 获取数据源的数量
     */
    @Override
    public int getItemCount() {
        // Returns zero until refresh supplies a list.
        return list == null ? 0 : list.size();
    }

    /**
     * 初始化刷新数据
     */
    public void refresh(List<FamousSubjectEntry> list) {
        // Keeps the caller's list object itself, so remove and clear change that same list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加新的数据进行刷新时的回调
     */
    public void add(List<FamousSubjectEntry> list) {
        // refresh must run first, because list starts out null.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_count)
        ZHReportSubjectTextView tvCount;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.ll_ls)
        LinearLayout llLs;
        @BindView(R.id.tv_status)
        TextView tv_status;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through SubjectReportAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }



}
