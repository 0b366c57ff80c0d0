/*
 * Renders course calendar entries as rows. Each row shows a day label, a start-to-end time range
 * built from second-based timestamps, the title, subject and teacher, and a state driven by
 * watchStatus. watchStatus values "1", "0" and "-1" decide which of tvQj and tvYqj is visible and
 * which background vTag gets, and tvFallow appears only for status "1" with isScore "0". Four
 * click targets pass the bound position to the four OnClick methods. refresh supplies the list by
 * reference, and remove, clear and add change it in place.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.CourseCalendarEntry;
import com.evtevik.feichangyunke.utils.DateUtils;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StudyKBCourseCAdapter extends RecyclerView.Adapter<StudyKBCourseCAdapter.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnClick onItemClickListener;
    private List<CourseCalendarEntry> list;
    private int mScreenWidth;

    public StudyKBCourseCAdapter(Context context, int screenWidth) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) { this.onItemClickListener = onItemClickListener; }

    /*获取Item列表*/
    public List<CourseCalendarEntry> getList(){return list;}

    /*移除Item*/
    public void remove(int position) {
        if (position < 0) { return; }
        if (null == list || position == getList().size()) return;
        list.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, getList().size() - position);
    }

    /*清空Item*/
    public void clear() {
        if (null != list) { list.clear(); notifyDataSetChanged();}
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_study_kb_1, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

       CourseCalendarEntry entry = list.get(position);
        // 日期
        String time = DateUtils.convertTime(Long.valueOf(entry.startTime));
        if (TextUtils.isEmpty(time)) {
            time = dateToWeek(entry.startTime);
        }

        // The text is the label, two spaces, the start as MM-dd HH:mm, " -- ", and the end as
        // HH:mm only, so the end's date is never shown.
        holder.tvTime.setText(time+"  "+getTime(entry.startTime,"MM-dd HH:mm")+
                " -- "+getTime(entry.endTime,"HH:mm"));
        holder.tvTitle.setText(entry.courseTitle);
        holder.tvClass.setText(entry.subjectName);
        holder.tvName.setText(entry.teacherName);
        // tvTag, tvTime2 and the visibilities below are set on every bind because holders are
        // reused. tvTime2 gets text only for status "-1", so it is emptied here first.
        holder.tvTag.setVisibility(View.VISIBLE);
        holder.tvTag.setText(entry.subjectName);
        holder.tvTime2.setText("");
        // A switch on a String uses equals, so watchStatus must not be null. Only these three
        // values change tvYqj, tvQj and vTag.
        switch (entry.watchStatus){
            case "1":
                holder.tvYqj.setVisibility(View.GONE);
                holder.tvQj.setVisibility(View.GONE);
                holder.vTag.setBackgroundResource(R.drawable.bg_069f0b_50_kx);
                break;
            case "0":
                holder.tvYqj.setVisibility(View.GONE);
                holder.tvQj.setVisibility(View.VISIBLE);
                holder.vTag.setBackgroundResource(R.drawable.bg_2965e7_50_kx);
                break;
            case "-1":
                holder.tvYqj.setVisibility(View.VISIBLE);
                holder.tvQj.setVisibility(View.GONE);
                holder.vTag.setBackgroundResource(R.drawable.bg_e12d2d_50_kx);
                holder.tvTime2.setText("已请假");
                break;
        }
        // isScore is read only when watchStatus is "1", because && stops at the first false
        // operand.
        if (entry.watchStatus.equals("1") && entry.isScore.equals("0")){
            holder.tvFallow.setVisibility(View.VISIBLE);
        }else {
            holder.tvFallow.setVisibility(View.GONE);
        }

        // These handlers call the listener without a null check, so setOnItemClickListener must
        // run before any row can be tapped.
        holder.tvQj.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onQingJia(position);
            }
        });
        holder.tvFallow.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onFollow(position);
            }
        });
        // Taps on the inner clickable labels go to their own listeners, so only taps on the rest
        // of the row reach onClick.
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onClick(position);
            }
        });
        holder.tvReplay.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                onItemClickListener.onReplay(position);
            }
        });
   }

    private String getTime(String date) {//可根据需要自行截取数据显示
        return new SimpleDateFormat("HH:mm").format(Long.valueOf(date)*1000);
    }
    /**
     * date is in seconds since the epoch, so it is multiplied by 1000 to get milliseconds.
     * DateFormat.format(Object) accepts that Number and formats it in the default time zone, using
     * a new formatter on each call.
     */
    private String getTime(String date,String geshi) {//可根据需要自行截取数据显示
        return new SimpleDateFormat(geshi).format(Long.valueOf(date)*1000);
    }

    /**
     * Maps a seconds timestamp string to a weekday name, or to today's weekday when the string
     * cannot be parsed.
     */
    String dateToWeek(String datetime) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance(); // 获得一个日历
        try {
            // BigDecimal accepts forms such as "1.7E9", and longValue drops any fraction. Any
            // parse failure is swallowed, which leaves cal at the current time set by getInstance.
            BigDecimal decimal = new BigDecimal(datetime);
            // 时间戳以秒为单位，与 getTime 一致
            Date datet = new Date(decimal.longValue() * 1000);
            cal.setTime(datet);
        } catch (Exception e) {
        }
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
        // directly. Monday is 2, which gives index 1 and 周一.
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1; // 指示一个星期中的某天。

        if (w < 0) { w = 0; }

        return weekDays[w];
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /*刷新数据列表*/
    public void refresh(List<CourseCalendarEntry> list) { this.list = list; notifyDataSetChanged(); }

    /*添加数据列表*/
    public void add(List<CourseCalendarEntry> list) {this.list.addAll(list); notifyDataSetChanged(); }

    public class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View view) { super(view); ButterKnife.bind(this, view); }
    }

    /**
     * Every method receives the adapter position captured when the row was bound.
     */
    public interface OnClick {
        void  onClick(int position);
        void  onFollow(int position);
        void  onQingJia(int position);
        void  onReplay(int position);
    }
}
