/*
 * Builds drop-down menus as popup windows anchored under a view, with entries listed in a
 * RecyclerView inflated from one shared layout. The plain menu reports the tapped position to a
 * callback and then closes itself. The child menu hands its callback and the popup to its adapter,
 * so closing it is up to that adapter. Each call makes a fresh popup, and the singleton holds no
 * state between calls.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.bean.MyPurchasedStatusEntity;
import com.evtevik.feichangyunke.inter.DownMenuCallback;
import com.evtevik.feichangyunke.inter.DownMenuChildCallback;
import com.evtevik.feichangyunke.ui.adapter.DownMenuAdapter;
import com.evtevik.feichangyunke.ui.adapter.DownMenuChildAdapter;

import java.util.List;

public class PopupWindowUtils {

    private static volatile PopupWindowUtils instance;

    public static PopupWindowUtils getInstance() {
        if (instance == null) {
            synchronized (PopupWindowUtils.class) {
                if (instance == null) {
                    instance = new PopupWindowUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Defaults to a full-width menu with text size 16.
     */
    public void initPopWindow(Context mContext, View v, List<String> data, final DownMenuCallback downMenuCallback) {
        initPopWindow(mContext, v, data, downMenuCallback, true, 16);
    }

    public void initPopWindow(Context mContext, View v, List<String> data, final DownMenuCallback downMenuCallback, boolean groupFlag, float textSize) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_down_menu, null, false);
        RecyclerView rvPopDownMenu = view.findViewById(R.id.rvPopDownMenu);
        DownMenuAdapter downMenuAdapter = new DownMenuAdapter(R.layout.item_dropmenu, data, textSize);
        rvPopDownMenu.setAdapter(downMenuAdapter);

        PopupWindow mPop;
        // groupFlag picks the full parent width; otherwise the anchor's current width is used,
        // which is 0 if the anchor has not been laid out yet.
        if (groupFlag) {
            mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            mPop = new PopupWindow(view, v.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }

        mPop.setAnimationStyle(R.anim.anim_pop);
        mPop.setTouchable(true);
        // Returning false passes every touch on to the popup's normal handling.
        mPop.setTouchInterceptor((v1, event) -> {
            return false;
        });
        // A non-null, fully transparent background is set; together with the focusable flag above,
        // this lets taps outside dismiss the popup.
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Drops the menu 20 pixels below the anchor's bottom edge, aligned with its left edge.
        mPop.showAsDropDown(v, 0, 20);
        // The callback runs before dismiss, so it is called while the menu is still showing.
        downMenuAdapter.setOnItemClickListener((adapter, view1, position) -> {
            downMenuCallback.onClickItem(position);
            mPop.dismiss();

        });
    }

    public void initChildPopWindow(Context mContext, View v, List<MyPurchasedStatusEntity.DataInfo> data, final DownMenuChildCallback downMenuCallback) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_down_menu, null, false);
        RecyclerView rvPopDownMenu = view.findViewById(R.id.rvPopDownMenu);
        PopupWindow mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The adapter receives the popup so it can dismiss it; no item listener is set here.
        DownMenuChildAdapter downMenuAdapter = new DownMenuChildAdapter(R.layout.item_pop_down_child_menu, data, downMenuCallback, mPop);
        rvPopDownMenu.setAdapter(downMenuAdapter);

        mPop.setAnimationStyle(R.anim.anim_pop);
        mPop.setTouchable(true);
        mPop.setTouchInterceptor((v1, event) -> {
            return false;
        });
        mPop.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPop.showAsDropDown(v, 0, 20);
    }
}
