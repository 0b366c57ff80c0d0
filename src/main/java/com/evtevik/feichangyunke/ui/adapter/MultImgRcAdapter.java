/*
 * Fills a grid of answer images. Each item is an image URL loaded with Glide, except the marker
 * string "add", which shows a fixed add icon.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;

/**
 * 作答图片：每格一张图片地址，"add" 占位显示为添加图标。
 */
public class MultImgRcAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MultImgRcAdapter() {
        super(R.layout.item_mult_img, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.iv_img);
        if ("add".equals(item)) {
            // Clearing cancels any Glide load still aimed at this recycled view, so a late image
            // cannot replace the add icon.
            Glide.with(mContext).clear(ivImg);
            ivImg.setImageResource(R.mipmap.ic_wrong_add);
        } else {
            Glide.with(mContext).load(item).placeholder(R.mipmap.ic_default_img)
                    .error(R.mipmap.ic_default_faild).into(ivImg);
        }
    }
}
