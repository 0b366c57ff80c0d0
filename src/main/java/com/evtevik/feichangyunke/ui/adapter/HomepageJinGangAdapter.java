/*
 * Shows each DiscoverEntry as a grid cell with its name and image.
 */
package com.evtevik.feichangyunke.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.DiscoverEntry;
import com.evtevik.feichangyunke.utils.GlideUtils;

import java.util.List;

public class HomepageJinGangAdapter extends BaseQuickAdapter<DiscoverEntry, BaseViewHolder> {

    public HomepageJinGangAdapter(int layoutResId, @Nullable List<DiscoverEntry> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscoverEntry item) {
        helper.setText(R.id.tvTitle, item.name);

        // A null imgSrc becomes an empty string before the call, and the app logo is passed as the
        // fallback drawable for GlideUtils.
        GlideUtils.loadImage(mContext, item.imgSrc != null ? item.imgSrc : "", helper.getView(R.id.ivPhoto), R.mipmap.icon_logo_yunke);
    }
}
