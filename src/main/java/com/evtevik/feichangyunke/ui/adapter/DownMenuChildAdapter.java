/*
 * Builds a drop-down menu of course types inside a PopupWindow, where a row can expand into a
 * nested list of its children. Expanding sets a new adapter of this same class on the row's own
 * inner RecyclerView, so any depth is possible. Every level shares one callback and one popup, so
 * choosing a row at any depth reports its id and name and then closes the menu.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MyPurchasedStatusEntity;
import com.evtevik.feichangyunke.inter.DownMenuChildCallback;

import java.util.List;

public class DownMenuChildAdapter extends BaseQuickAdapter<MyPurchasedStatusEntity.DataInfo, BaseViewHolder> {

    private DownMenuChildCallback callback;
    private PopupWindow popWindow;

    public DownMenuChildAdapter(int layoutResId, List<MyPurchasedStatusEntity.DataInfo> data, DownMenuChildCallback callback, PopupWindow popWindow) {
        super(layoutResId, data);
        this.callback = callback;
        this.popWindow = popWindow;
    }


    @Override
    protected void convert(BaseViewHolder helper, MyPurchasedStatusEntity.DataInfo item) {
        RecyclerView rvPopDownMenu = helper.getView(R.id.rvPopDownChildMenu);
        TextView tvTitle = helper.getView(R.id.tvTitle);
        ImageView ivShowChild = helper.getView(R.id.ivShowChild);
        tvTitle.setText(item.getCrouse_type_name());

        // getChildren must not be null. An empty list hides the expand arrow, so leaf rows cannot
        // be opened.
        int size = item.getChildren().size();
        ivShowChild.setVisibility(size > 0 ? View.VISIBLE : View.GONE);

        // Each tap builds a new child adapter and replaces the one on this row's inner list,
        // handing down the same callback and popup.
        ivShowChild.setOnClickListener(v -> {
            DownMenuChildAdapter adapter = new DownMenuChildAdapter(R.layout.item_pop_down_child_menu, item.getChildren(), callback, popWindow);
            rvPopDownMenu.setAdapter(adapter);
        });
        // The callback must be set, since a row tap reports the type id and name to it before
        // dismissing the shared popup.
        helper.itemView.setOnClickListener(v -> {
            LogUtils.d("点击的数据的id是：" + item.getCrouse_type_id() + "--------------------->" + "名称是：" + item.getCrouse_type_name());
            callback.onChildClickItem(item.getCrouse_type_id(), item.getCrouse_type_name());
            popWindow.dismiss();

        });


    }
}
