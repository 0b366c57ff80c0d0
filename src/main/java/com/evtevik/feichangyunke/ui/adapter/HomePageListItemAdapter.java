/*
 * Binds series-class entries to list rows. Each row gets a cover image, the teacher nick name, the
 * title, the original price and the chapter count, and a tap opens SeriesClassDetailActivity for
 * that entry's ec_id.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.SeriesClassEntity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassDetailActivity;
import com.evtevik.feichangyunke.utils.GlideUtils;

import java.util.List;

public class HomePageListItemAdapter extends BaseQuickAdapter<SeriesClassEntity.DataInfo, BaseViewHolder> {

    public HomePageListItemAdapter(int layoutResId, @Nullable List<SeriesClassEntity.DataInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SeriesClassEntity.DataInfo item) {
        ImageView ivItemPhoto = helper.getView(R.id.ivItemPhoto);
        // A null or empty cover goes to GlideUtils as an empty URL plus the default list picture.
        // Any other cover is loaded with the overload that takes no default.
        if (item.getEc_cover() == null || TextUtils.isEmpty(item.getEc_cover())) {
            GlideUtils.loadImage(mContext, "", ivItemPhoto, R.mipmap.icon_homepagelist_item_defaultpic);
        } else {
            GlideUtils.loadImage(mContext, item.getEc_cover(), ivItemPhoto);
        }
        // Without a teacher object the teacher text is cleared, so a recycled row does not keep the
        // previous item's teacher name.
        if (item.getTeacher_name() != null){
            helper.setText(R.id.tvItemTeacher, item.getTeacher_name().getNick_name());
        } else {
            helper.setText(R.id.tvItemTeacher, "");
        }
        helper.setText(R.id.tvItemTitle, item.getEc_title());
        helper.setText(R.id.tvItemPrice, item.getEc_original_price());
        // The count gets a slash prefix and a unit suffix, so 12 chapters gives "/12节".
        helper.setText(R.id.tvItemClassNum, "/" + item.getChapters_count() + "节");
        // The listener captures this item, and a reused row gets a new listener on its next bind.
        // The extras carry type 1 and the entry's ec_id.
        helper.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SeriesClassDetailActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("ec_id", item.getEc_id());
            mContext.startActivity(intent);
        });
    }
}
