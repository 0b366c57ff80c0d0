/*
 * Shows an exam history like MyTestAdapter, but its header switches between a bar chart and a line
 * chart of total score per date. The type field picks which one, and the header's toggle text
 * flips it. Each later row shows one MyTestNew exam with class, total, class average and score
 * line, and lists its subject scores through a nested MyTestChildNewAdapter. setChart,
 * setPeriodName and setSubjectName rebind the list, while setType only stores the value.
 */
package com.evtevik.feichangyunke.ui.adapter.me;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.BarDataBean;
import com.evtevik.feichangyunke.bean.LineDataBean;
import com.evtevik.feichangyunke.bean.me.MyTestChart;
import com.evtevik.feichangyunke.bean.me.MyTestNew;
import com.evtevik.feichangyunke.ui.base.BaseRecyclerAdapter;
import com.evtevik.feichangyunke.ui.base.BaseViewHolder;
import com.evtevik.feichangyunke.ui.chart.BarChartHelper;
import com.evtevik.feichangyunke.ui.chart.IBarData;
import com.evtevik.feichangyunke.ui.chart.ILineChartData;
import com.evtevik.feichangyunke.ui.chart.LineChartHelper;
import com.evtevik.feichangyunke.ui.chart.LineChartMarkView;
import com.evtevik.feichangyunke.utils.OnMultiClickListener;

import java.util.ArrayList;
import java.util.List;

public class MyTestNewAdapter extends BaseRecyclerAdapter<MyTestNew> {
    private List<MyTestChart> charts;
    private String periodName="全部学段";
    private String subjectName="全部学科";
    /**
     * "1" draws the bar chart and "2" the line chart. Any other value matches no case, so neither
     * chart is drawn or shown.
     */
    private String type="1";

    public MyTestNewAdapter(Context context) {
        super(context);
    }

    public void setChart(List<MyTestChart> charts) {
        this.charts = charts;
        notifyDataSetChanged();
    }
    /**
     * Does not rebind, so the new type shows only on the next bind.
     */
    public void setType(String type) {
        this.type=type;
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
            LineChart chartView = (LineChart) holder.getView(R.id.chart_view);
            BarChart barView = (BarChart) holder.getView(R.id.bar_view);
            TextView change=((TextView) holder.getView(R.id.tv_change));
            // A new listener is set on each header bind and replaces the old one. It changes "1"
            // to "2" and any other value to "1", then rebinds the whole list, which draws the
            // header chart again.
            change.setOnClickListener(new OnMultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    if(type.equals("1")){
                        type="2";
                    }else{
                        type="1";
                    }
                    notifyDataSetChanged();

                }
            });
            // With no chart data set, the toggle still flips type, but both chart views keep their
            // current state.
            if (charts != null) {
                // "1" shows the bar chart, "2" the line chart
                switch (type){
                    case "1":
                        barView.setVisibility(View.VISIBLE);
                        chartView.setVisibility(View.GONE);
                        // One bar per MyTestChart, with sumScore as the value and the date as the
                        // label, in list order.
                        List<IBarData> bardata = new ArrayList<>();
                        for (int i = 0; i < charts.size(); i++) {
                            MyTestChart chart = charts.get(i);
                            bardata.add(new BarDataBean(chart.getSumScore().floatValue(), chart.getDate()));
                        }
                        // Uses the same setup as MyTestAdapter's header: three bars visible, zoom
                        // by pinch and double tap turned off, two-second eased animation.
                        new BarChartHelper.Builder()
                                .setContext(context)
                                .setBarChart(barView)
                                .setBarData(bardata)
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
                        break;
                    case "2":
                        barView.setVisibility(View.GONE);
                        chartView.setVisibility(View.VISIBLE);
                        // One line point per MyTestChart, built from the same values as the bar
                        // case.
                        List<ILineChartData>  linedata = new ArrayList<>();
                        for (int i = 0; i < charts.size(); i++) {
                            MyTestChart chart = charts.get(i);
                            linedata.add(new LineDataBean(chart.getSumScore().floatValue(), chart.getDate()));
                        }
                        // Legend on at size 9 for this helper, which is made new for the LineChart
                        // on each bind.
                        LineChartHelper helper = new LineChartHelper(chartView);
                        helper.isLegend=true;
                        helper.legendSize=9f;
                        // Each bind makes a new marker, links it to the chart, and only then sets
                        // it as the chart's marker.
                        LineChartMarkView markView = new LineChartMarkView(context);
                        markView.setChartView(chartView);
                        chartView. setMarker(markView);
                        helper.showSingleLineChart(linedata, "", Color.parseColor("#3ABEF1"), 5);
                        break;
                }

            }
        } else {
            MyTestNew bean = list.get(position);
            TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
            TextView tvTime = (TextView) holder.getView(R.id.tv_time);
            TextView tvScore = (TextView) holder.getView(R.id.tv_score);
            TextView tvClass = (TextView) holder.getView(R.id.tv_class);
            TextView tvAllScore = (TextView) holder.getView(R.id.tv_all_score);
            TextView tvAvgScore = (TextView) holder.getView(R.id.tv_avg_score);
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recyclerView);
            MyTestChildNewAdapter adapter = new MyTestChildNewAdapter(context);
            tvTitle.setText(bean.title);
            tvScore.setText(bean.totalScore+"分");
            // etime is shown exactly as given, with no date formatting.
            tvTime.setText(bean.etime);
            tvClass.setText(bean.className);
            // %s shows a null average as "null"; the score line on the next line works the same
            // way.
            tvAllScore.setText(String.format("班平均%s分",bean.totalAverageScore));
            tvAvgScore.setText(String.format("分数线%s分",bean.scoreLine));
            recyclerView.setAdapter(adapter);
            adapter.refreshData(bean.subjectInfo);
        }
    }

    /**
     * Type 1 is the header and type 2 an exam row.
     */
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
            return R.layout.layout_my_test_head_new;
        }
        return R.layout.adapter_my_test_new;
    }
}
