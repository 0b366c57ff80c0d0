/*
 * Adds nothing to Recommends2NewAdapter; the constructor passes width and type to it unchanged.
 */
package com.evtevik.feichangyunke.ui.adapter;

import android.content.Context;

/**
 * 推荐列表（两列卡片）：与 Recommends2NewAdapter 相同，OnClick、getList、refresh、add 都沿用它的。
 */
public class Recommends2Adapter extends Recommends2NewAdapter {

    public Recommends2Adapter(Context context, int w, String type) {
        super(context, w, type);
    }
}
