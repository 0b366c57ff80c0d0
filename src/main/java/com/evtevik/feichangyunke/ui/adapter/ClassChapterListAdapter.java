/*
 * Lists course chapter titles. Tapping a row opens the chapter detail screen with the chapter id
 * and the row's position as extras.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.ui.activity.NewClassDetailActivity;

import java.util.List;

/**
 * 课程章节列表
 */
public class ClassChapterListAdapter extends BaseQuickAdapter<SeriesClassEntity.DataInfo.ListInfo, BaseViewHolder> {

    public ClassChapterListAdapter(int layoutResId, List<SeriesClassEntity.DataInfo.ListInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SeriesClassEntity.DataInfo.ListInfo item) {
        holder.setText(R.id.tvClassChapterName, item.getTitle());
        holder.itemView.setOnClickListener(v->{
                Intent intent = new Intent(mContext, NewClassDetailActivity.class);
            try {
                intent.putExtra("cc_id", item.getId());
                // getLayoutPosition is read at tap time, so it gives the row's current place even
                // after the list changes.
                intent.putExtra("position",holder.getLayoutPosition());
                mContext.startActivity(intent);
            }catch (NumberFormatException e){
                ToastUtils.showShort("该章节暂无法预览");
            }
        });
    }
}
