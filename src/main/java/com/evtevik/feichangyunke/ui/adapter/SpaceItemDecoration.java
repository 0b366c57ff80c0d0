/*
 * Pads every item by the same offsets, whatever its position in the list or grid.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表/网格的间距：每个 item 四周各留 space 的一半，相邻 item 之间正好隔 space 像素。
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = space / 2;
        // With space 5, half is 2: left and top get 2, right and bottom get 3, so two neighbors
        // sit 3 + 2 = 5 pixels apart. Outer edges keep only 2 or 3.
        outRect.set(half, half, space - half, space - half);
    }
}
