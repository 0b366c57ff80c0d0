/*
 * Binds a purchased series course into a row: cover, title, teacher, chapter count and learning
 * progress shown as text and as a bar. Tapping the row opens the series detail screen with type 3
 * and the course id.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.utils.GlideUtils;

import java.util.List;

public class MyPurchasedAdapter extends BaseQuickAdapter<SeriesClassEntity.DataInfo, BaseViewHolder> {
    public MyPurchasedAdapter(int layoutResId, List<SeriesClassEntity.DataInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeriesClassEntity.DataInfo item) {
        // The cover loads only when a path is present; otherwise the image view is left as it was.
        if (item.getEc_cover() != null && !TextUtils.isEmpty(item.getEc_cover())) {
            GlideUtils.loadImage(mContext, item.getEc_cover(), ((ImageView) helper.getView(R.id.ivLearnPic)));
        }
        helper.setText(R.id.tvLearnTitle, item.getEc_title());
        if (item.getTeacher_name() != null) {
            helper.setText(R.id.tvLearnAuthor, item.getTeacher_name().getNick_name());
        } else {
            // A missing teacher object shows an empty author instead of failing.
            helper.setText(R.id.tvLearnAuthor, "");
        }
        helper.setText(R.id.tvLearnListLabel, "金牌导学");
        helper.setText(R.id.tvContinueLearn, "继续学习");
        // The chapter count gets a "节" suffix, e.g. 8 gives "8节".
        helper.setText(R.id.tvAllNum, item.getChapters_count() + "节");
        helper.setText(R.id.tvLearnTimes, item.getPercentage() + "%");
        ((ProgressBar) helper.getView(R.id.pbLearnTimes)).setProgress(item.getPercentage().intValue());

        helper.itemView.setOnClickListener(v -> {
            //打开系列课详情
            Intent intent = new Intent(mContext, SeriesClassDetailActivity.class);
            // Type 3 and ec_id are the extras the detail screen receives.
            intent.putExtra("type", 3);
            intent.putExtra("ec_id", item.getEc_id());
            mContext.startActivity(intent);
        });
    }
}
