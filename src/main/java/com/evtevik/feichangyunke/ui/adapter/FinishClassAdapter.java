/*
 * Feeds a RecyclerView of exam rows from a list of FinishClassEntry, showing start time with
 * weekday, question count, title, subject, end time and total points. The list is null until
 * refresh supplies it, after which add, remove and clear change it in place and notify the view.
 * setType chooses whether rows show a start button or act as clickable rows, and taps go to the
 * OnClick listener as either onStart or onClick with the bound position. Millisecond time strings
 * are turned into text by getTime and dateToWeek.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.FinishClassEntry;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class FinishClassAdapter extends RecyclerView.Adapter<FinishClassAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<FinishClassEntry> list;
    private OnClick onItemClickListener;
    private int mScreenWidth;
    /**
     * Only "1" and "2" are handled: "1" shows the start button, "2" hides it and makes the whole
     * row report onClick. It must be set before any row is bound, since a null type makes both the
     * switch and type.equals throw NullPointerException.
     */
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public FinishClassAdapter(Context context, int screenWidth) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mScreenWidth = screenWidth;
    }

    public void setOnItemClickListener(OnClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public List<FinishClassEntry> getList() {
        return list;
    }

    public void remove(int position) {
        if (position < 0) return;
        if (list != null && position != getList().size()) {
            list.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, getList().size() - position);
        }
    }

    public void clear() {
        if (list != null) {
            this.list.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_finishclass, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        FinishClassEntry bean = list.get(position);
        // Start time and weekday both come from the same millisecond string, joined by two spaces.
        holder.tvStime.setText(getTime(bean.examinationStartTime) + "  " + dateToWeek(bean.examinationStartTime));
        holder.tvCount.setText(String.format("%s题", bean.questionCount));
        holder.tvName.setText(bean.examinationTitle);
        holder.tvTag.setText(bean.subjectName);
        holder.tvEtime.setText(String.format("截止时间:%s", getTime(bean.examinationEndTime)));
        holder.tvTCount.setText(bean.examinationTotalPoints);
        // The points are always shown against a fixed 100.
        holder.tvZCount.setText("/100");

        holder.tv_start.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The listener is called without a null check, so it has to be set before a start
                // button is tapped.
                onItemClickListener.onStart(position);
            }
        });
        //为ItemView设置监听器
        holder.itemView.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if(type.equals("2")) {
                    onItemClickListener.onClick(position);
                }
            }
        });

        //根据type判断显示什么
        switch (type) {
            case "1":
                holder.llCount.setVisibility(View.GONE);
                holder.tv_start.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.llCount.setVisibility(View.GONE);
                holder.tv_start.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * Reads time as epoch milliseconds through BigDecimal, dropping any fraction ("1500.9" becomes
     * 1500), and formats it in the default time zone. Only the formatting is inside the try; a
     * null or non-numeric string throws from the BigDecimal constructor.
     */
    String getTime(String time) {
        BigDecimal toTimeStamp = new BigDecimal(time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String d;
        try {
            d = sdf.format(new Date(toTimeStamp.longValue()));
        } catch (Exception e) {
            d = "";
        }
        return d;
    }

    /**
     * DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 indexes weekDays
     * directly: Monday is 2 and yields 周一. A time that cannot be parsed is swallowed, leaving the
     * calendar at the current time and returning today's weekday.
     */
    String dateToWeek(String time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String[] weekDays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar cal = Calendar.getInstance();
        try {
            BigDecimal toTimeStamp = new BigDecimal(time);
            cal.setTime(new Date(toTimeStamp.longValue()));
        } catch (Exception e) {
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    /**
     * Appends to the list set by refresh; before refresh, list is null and this throws
     * NullPointerException.
     */
    public void add(List<FinishClassEntry> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the caller's list object itself, so later add, remove and clear also change the
     * caller's list.
     */
    public void refresh(List<FinishClassEntry> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_stime)
        TextView tvStime;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_etime)
        TextView tvEtime;
        @BindView(R.id.tv_t_count)
        TextView tvTCount;
        @BindView(R.id.tv_z_count)
        TextView tvZCount;
        @BindView(R.id.ll_count)
        LinearLayout llCount;
        @BindView(R.id.tv_start)
        TextView tv_start;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnClick {
        void onClick(int position);
        void onStart(int position);
    }
}
