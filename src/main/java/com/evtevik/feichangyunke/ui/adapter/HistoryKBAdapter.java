/*
 * Lists past class schedule entries in a RecyclerView, one row per HistorySchedule. Each row shows
 * a day label, start and end times, title, first class name, teacher, subject and status markers.
 * onBindViewHolder fills each row from its entry and watch status, and sends taps on the row and
 * on tvQj, tvFallow and tvReplay to the four OnClick callbacks with the row position. The list
 * belongs to the caller: refresh stores it, add appends to it, and remove and clear change it in
 * place. A listener must be set before any tap, because the handlers call it with no check.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.HistorySchedule;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HistoryKBAdapter extends RecyclerView.Adapter<HistoryKBAdapter.ViewHolder> {

    private List<HistorySchedule> list;
    private Context context;
    private LayoutInflater inflater;
    private int mScreenWidth;
    private OnClick onItemClickListener;

    public HistoryKBAdapter(Context context, int mScreenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = mScreenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback gets the position captured when the row was last bound.
     */
    public interface OnClick {
        void onClick(int position);

        void onQingJia(int position);

        void onFollow(int position);

        void onReplay(int position);
    }

    public List<HistorySchedule> getList() {
        return list;
    }

    /**
     * With 5 entries, remove(2) drops index 2 and notifies the removal, then notifies the range
     * (2, 2). Rows 2–3 rebind, so their click handlers capture fresh positions. A position equal
     * to the size is ignored.
     */
    public void remove(int position) {
        if (position < 0) return;
        if(list != null && position != getList().size()) {
            list.remove(position);
            this.notifyItemRemoved(position);
            this.notifyItemRangeChanged(position, (getList().size() - position));
        }

    }

    public void clear() {
        if(list != null) {
            this.list.clear();
            this.notifyDataSetChanged();
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_study_kb_1, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        HistorySchedule item = list.get(position);
        // startTime holds epoch seconds as a numeric string. If DateUtils returns an empty label,
        // the weekday name of that date is used instead.
        String convertTime = DateUtils.convertTime(Long.valueOf(item.getStartTime()));
        if(TextUtils.isEmpty(convertTime)){
            convertTime = dateToWeek(item.getStartTime());
        }
        // The result is the label, two spaces, the start as month-day hour:minute, " -- ", then
        // the end as hour:minute.
        viewHolder.tvTime.setText(convertTime + "  " + getTime(item.getStartTime(),"MM-dd HH:mm") + " -- " + getTime(item.getEndTime(),"HH:mm"));
        viewHolder.tvTitle.setText(item.getCourseTitle());
        // Only the first class in classInfo is shown. The empty-string branch clears text left
        // over from a recycled row.
        if(item.getClassInfo() != null && item.getClassInfo().size() > 0){
            viewHolder.tvClass.setText(item.getClassInfo().get(0).className);
        }else {
            viewHolder.tvClass.setText("");
        }
        viewHolder.tvName.setText(item.getTeacherName());
        viewHolder.tvTag.setText(item.subjectName);
        // Cleared before the switch, so only status "-1" leaves text in tvTime2.
        viewHolder.tvTime2.setText("");
        // Each of the statuses "-1", "0" and "1" picks which of tvYqj and tvQj is visible and a
        // colored drawable for vTag. Any other value leaves these views as the recycled row last
        // had them.
        switch (item.getWatchStatus()) {
            case "-1":
                viewHolder.tvYqj.setVisibility(View.VISIBLE);
                viewHolder.tvQj.setVisibility(View.GONE);
                viewHolder.vTag.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_e12d2d_50_kx));
                viewHolder.tvTime2.setText("已请假");
                break;
            case "0":
                viewHolder.tvYqj.setVisibility(View.GONE);
                viewHolder.tvQj.setVisibility(View.VISIBLE);
                viewHolder.vTag.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_2965e7_50_kx));
                break;
            case "1":
                viewHolder.tvYqj.setVisibility(View.GONE);
                viewHolder.tvQj.setVisibility(View.GONE);
                viewHolder.vTag.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_069f0b_50_kx));
                break;
        }
        // tvFallow appears only when the status is "1" and isScore is "0". For example, status "1"
        // with isScore "1" hides it.
        if(item.getWatchStatus().equals("1") && item.getIsScore().equals("0")) {
            viewHolder.tvFallow.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvFallow.setVisibility(View.GONE);
        }
        viewHolder.tvQj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onQingJia(position);
            }
        });
        viewHolder.tvFallow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onFollow(position);
            }
        });
        viewHolder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
        viewHolder.tvReplay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onReplay(position);
            }
        });
    }

    /**
     * time is in seconds, so it is multiplied by 1000 to give the milliseconds SimpleDateFormat
     * expects; for example, "90" becomes 90000. Formatting uses the default time zone and locale.
     */
    private String getTime(String time,String pm){
        SimpleDateFormat m = new SimpleDateFormat(pm);
        return m.format(Long.valueOf(time) * 1000);
    }

    /**
     * Returns the weekday name for a seconds timestamp. BigDecimal.longValue drops any fraction of
     * a second. Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1
     * indexes weekDays; a Wednesday gives 4 − 1 = 3. If parsing fails, the calendar keeps the
     * current time and today's weekday is returned.
     */
    String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        try {
            BigDecimal bd = new BigDecimal(datetime);
            // the timestamp is in seconds
            Date datet = new Date(bd.longValue() * 1000);
            cal.setTime(datet);
        } catch (Exception e) {

        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。
        if (w < 0)
            w = 0;
        return weekDays[w];
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void refresh(List<HistorySchedule> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends to the stored list, so refresh must have supplied a list first.
     */
    public void add(List<HistorySchedule> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.v_tag)
        View vTag;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time2)
        TextView tvTime2;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_class)
        TextView tvClass;
        @BindView(R.id.tv_fallow)
        TextView tvFallow;
        @BindView(R.id.tv_qj)
        TextView tvQj;
        @BindView(R.id.tv_yqj)
        TextView tvYqj;
        @BindView(R.id.tv_replay)
        TextView tvReplay;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
