/*
 * Renders home-page sections, each with a type name, a two-column grid of its goods and a
 * show-more link that opens SeriesClassActivity for that course type. convert runs for every bound
 * section. It builds a fresh grid layout manager and HomePageListItemAdapter each time, so a
 * recycled row replaces its previous inner adapter.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.HomePageListEntity;
import com.evtevik.feichangyunke.ui.activity.SeriesClassActivity;

import java.util.List;

public class HomePageListAdapter extends BaseQuickAdapter<HomePageListEntity.DataInfo, BaseViewHolder> {

    public HomePageListAdapter(int layoutResId, List<HomePageListEntity.DataInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageListEntity.DataInfo item) {
        helper.setText(R.id.tvClassType, item.getCrouse_type_name());
        RecyclerView recyclerView = helper.getView(R.id.rvClassifyItemList);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        HomePageListItemAdapter homePageListItemAdapter = new HomePageListItemAdapter(R.layout.item_homepage_item_list, item.getGoods());
        recyclerView.setAdapter(homePageListItemAdapter);

        helper.getView(R.id.tvShowMore).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, SeriesClassActivity.class);
            // The opened activity receives this section's type id under the "typeId" extra.
            intent.putExtra("typeId", item.getCrouse_type_id());
            mContext.startActivity(intent);
        });
    }
}
