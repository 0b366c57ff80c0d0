/*
 * Shows an exam history. Position 0 is a header with a bar chart of total score per date, built
 * from setChart, and each later position shows one exam with its subject scores in a nested
 * MyTestChildAdapter. Each setter stores its value and rebinds the whole list.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BarDataBean;
import com.evtevik.feichangyunke.bean.me.MyTest;
import com.evtevik.feichangyunke.bean.me.MyTestChart;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;
import com.evtevik.feichangyunke.ui.chart.BarChartHelper;
import com.evtevik.feichangyunke.ui.chart.IBarData;
import com.evtevik.feichangyunke.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTestAdapter extends BaseRecyclerAdapter<MyTest> {
    private List<MyTestChart> charts;
    private String periodName="全部学段";
    private String subjectName="全部学科";

    public MyTestAdapter(Context context) {
        super(context);
    }

    public void setChart(List<MyTestChart> charts) {
        this.charts = charts;
        notifyDataSetChanged();
    }

    public void setPeriodName(String periodName) {
        this.periodName = periodName;
        notifyDataSetChanged();
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (position == 0) {
            BarChart chartView = (BarChart) holder.getView(R.id.chart_view);
            // Until setChart has run, the header's chart is left as it is.
            if (charts != null) {
                List<IBarData> data = new ArrayList<>();
                for (int i = 0; i < charts.size(); i++) {
                    MyTestChart chart = charts.get(i);
                    // Each MyTestChart becomes one bar, with sumScore as the height and its date
                    // as the label, kept in list order.
                    data.add(new BarDataBean(chart.getSumScore().floatValue(), chart.getDate()));
                }
                // Shows three bars at a time and allows scaling, but turns off pinch and
                // double-tap zoom. It runs a two-second eased animation with one bar colour, and
                // the chart is set up again on every header bind.
                new BarChartHelper.Builder()
                        .setContext(context)
                        .setBarChart(chartView)
                        .setBarData(data)
                        .setDisplayCount(3)
                        .setLegendEnable(false)
                        .setLegendTextSize(10f)
                        .setValueTextSize(13f)
                        .setyAxisRightEnable(false)
                        .setDrawGridLines(false)
                        .setScaleEnabled(true)
                        .setDoubleTapToZoomEnabled(false)
                        .setDescriptionEnable(false)
                        .setPinchZoom(false)
                        .setBarWidth(0.6f)
                        .setDurationMillis(2000)
                        .setEasing(Easing.EaseInOutExpo)
                        .setBarColor(Color.parseColor("#3ABEF1"))
                        .setXValueEnable(true)
                        .build();
            }
        } else {
            // Index 0 belongs to the header slot, so exam rows start at list element 1.
            MyTest bean = list.get(position);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView tvScore = (TextView) holder.getView(R.id.tv_score);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            // Every bind makes a new child adapter, which replaces the previous one on the nested
            // RecyclerView.
            MyTestChildAdapter adapter = new MyTestChildAdapter(context);
            tvTitle.setText(bean.examName);
            tvScore.setText(bean.sumScore);
            // examTime must be a numeric long string for formatDate; any other text throws
            // NumberFormatException. When it is empty, tvTime is not changed.
            if (!TextUtils.isEmpty(bean.examTime)) {
                tvTime.setText(DateUtils.formatDate(Long.parseLong(bean.examTime)));
            }
            recyclerView.setAdapter(adapter);
            adapter.refreshData(bean.subjectInfo);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getLayout(int viewType) {
        if (viewType == 1) {
            return R.layout.layout_my_test_head;
        }
        return R.layout.adapter_my_test;
    }
}
