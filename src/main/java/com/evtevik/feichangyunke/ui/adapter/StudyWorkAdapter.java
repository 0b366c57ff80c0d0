/*
 * Fills a RecyclerView with WorkCalendarEntry rows, each showing a validity period, title, teacher
 * name, online or offline type, subject and completion state. The caller supplies the list through
 * refresh and extends it with add, while remove and clear change it in place and notify the view.
 * A tap on the check button or on the row sends the bound position to an OnClick listener, and the
 * listener may be left unset.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.WorkCalendarEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.text.SimpleDateFormat;
import java.util.List;

public class StudyWorkAdapter extends RecyclerView.Adapter<StudyWorkAdapter.ViewHolder> {

    private Context context;
    private List<WorkCalendarEntry> list;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private int mScreenWidth;


    public StudyWorkAdapter(Context context,int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onClick fires from the check button and onReport from a tap anywhere else on the row.
     */
    public interface OnClick {
        void onClick(int position);
        void onReport(int positon);
    }


    public List<WorkCalendarEntry> getList() {
        return list;
    }

    /**
     * 删除指定position的数据并更新数据源
     */
    public void remove(int position) {
        // Negative positions are ignored and a position equal to size is skipped, while a larger
        // one reaches List.remove, which throws IndexOutOfBoundsException.
        if (position < 0) return;
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            // Rows from the removed index to the end are rebound because each row's click
            // listeners keep the position from its last bind. For example, with 5 items and
            // position 2, size becomes 4 and the 2 rows at indices 2 and 3 are rebound.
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
        View view = inflater.inflate(R.layout.item_study_zy, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final WorkCalendarEntry entry = list.get(position);
        // Both times are epoch-millisecond strings. The end pattern leaves out the year, so the
        // text reads 有效期：yyyy-MM-dd HH:mm~MM-dd HH:mm.
        holder.tvTime.setText("有效期："+getTime(entry.examinationStartTime,"yyyy-MM-dd HH:mm")+"~"+getTime(entry.examinationEndTime,"MM-dd HH:mm"));
        holder.tvTitle.setText(entry.examinationTitle);
        holder.tvEndtime.setText(entry.teacherName);
        // Type "3" shows the offline label and any other value shows the online one.
        // examinationType must be non-null, or equals throws.
        if (entry.examinationType.equals("3")){
            holder.tvType.setText("线下");
        }else{
            holder.tvType.setText("线上");
        }
        holder.tvTag.setText(entry.subjectName);
        // The score view stays hidden in every row of this list.
        holder.tvScore.setVisibility(View.GONE);
        // When isFinish is "1", the status is green and the check button is hidden. Any other
        // value gives a red status and shows the button. Both branches set every property because
        // holders are recycled.
        if (entry.isFinish.equals("1")){
            holder.tvStatus.setText("已完成");
            holder.tvCheckSee.setVisibility(View.GONE);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_069f0b));
        }else{
            holder.tvStatus.setText("待完成");
            holder.tvCheckSee.setVisibility(View.VISIBLE);
            holder.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_e12d2d));
        }
        // Listeners are replaced on each bind, so a recycled holder reports the position of its
        // current row.
        holder.tvCheckSee.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onClick(position);
                }
            }
        });
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (onItemClickListener != null){
                    onItemClickListener.onReport(position);
                }
            }
        });
    }
    /**
     * Long.valueOf parses timeString as epoch milliseconds, so null or non-numeric text throws
     * NumberFormatException. The formatter uses the device's default locale and time zone.
     */
    private String getTime(String timeString, String pattern){
        SimpleDateFormat sdf= new SimpleDateFormat(pattern);
        String d = sdf.format(Long.valueOf(timeString));
        return d;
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
    public void refresh(List<WorkCalendarEntry> list) {
        // Stores the caller's list object itself, so later calls to remove, clear and add change
        // that same list.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 添加新的数据进行刷新时的回调
     */
    public void add(List<WorkCalendarEntry> list) {
        // refresh must run first, because list starts out null.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_endtime)
        TextView tvEndtime;
        @BindView(R.id.tv_check_see)
        TextView tvCheckSee;
        @BindView(R.id.tv_score)
        TextView tvScore;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields below through StudyWorkAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }



}
