/*
 * Binds each sub-chapter row with its title and a study button whose text depends on the read
 * state. Taps on the button go to the adapter's child-click listener.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.OneClassChapterEntity;

import java.util.List;

/**
 * 课程章节子列表
 */
public class ClassChildListAdapter extends BaseQuickAdapter<OneClassChapterEntity.OneClassChapterInfo.ListInfo, BaseViewHolder> {
    public ClassChildListAdapter(int layoutResId, List<OneClassChapterEntity.OneClassChapterInfo.ListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OneClassChapterEntity.OneClassChapterInfo.ListInfo item) {
        holder.setText(R.id.tvClassChildChapterName, item.getTitle());
        TextView tvPreview = holder.getView(R.id.tvPreview);
        ProgressBar pbStudyProgress = holder.getView(R.id.pbStudyProgress);
        // Progress bar visibility, background and text color are set on every bind, so a recycled
        // row never keeps styling from a previous item.
        pbStudyProgress.setVisibility(View.VISIBLE);
        tvPreview.setBackgroundResource(R.drawable.green_circle_bg_solid_transparent);
        tvPreview.setTextColor(mContext.getResources().getColor(R.color.app_theme_color_green));

        // Only a read value of "2" shows the continue text; null or any other value shows the
        // start text.
        if (item.getRead() != null && "2".equals(item.getRead()))
            tvPreview.setText("继续学习");
        else
            tvPreview.setText("开始学习");

        holder.addOnClickListener(R.id.tvPreview);
    }
}
