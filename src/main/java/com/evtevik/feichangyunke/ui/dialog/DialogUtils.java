/*
 * Builds a bottom-anchored picker from any RecyclerView adapter. The list becomes the whole
 * content of a title-less Dialog that spans the full width at the bottom of the screen. The dialog
 * is shown and also returned, so the caller can dismiss it when an item is picked; touching
 * outside cancels it.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 底部弹出的列表选择框：列表就是传入的 adapter（如 TextDialogAdapter），点选后由调用处关闭。
 */
public class DialogUtils {

    /** 显示并返回对话框 */
    public static Dialog show(Activity activity, RecyclerView.Adapter<?> adapter) {
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        rv.setBackgroundColor(Color.WHITE);

        Dialog dialog = new Dialog(activity);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rv);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Applied only when a window exists. The width fills the screen and the height follows
            // the list's content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }
}
