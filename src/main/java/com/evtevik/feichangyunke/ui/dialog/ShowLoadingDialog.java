/*
 * Creates and dismisses loading dialogs that show a tinted spinner with an optional message, sized
 * from the screen's shorter side. The instance holds no dialog. The caller keeps the returned
 * Dialog, shows it, and passes it back to dismiss.
 */
package com.evtevik.feichangyunke.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.utils.DensityUtil;

public class ShowLoadingDialog {

    public static String LOGDING_MSG = "加载中...";

    private static ShowLoadingDialog dialog;

    /**
     * Created lazily without synchronization; the instance has no fields, so any copy behaves the
     * same.
     */
    public static ShowLoadingDialog getInstance() {
        if (dialog == null)
            dialog = new ShowLoadingDialog();
        return dialog;
    }

    public Dialog loadingDialog(Activity context, String string) {
        View v = LayoutInflater.from(context).inflate(R.layout.progress_dialog, null);
        LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
        ContentLoadingProgressBar progressBar = v.findViewById(R.id.loading_progress);
        // MULTIPLY tints the spinner drawable toward the given color.
        progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor("#FF6C60"), PorterDuff.Mode.MULTIPLY);
        TextView tipTextView = v.findViewById(R.id.tipTextView);
        // A null or empty message hides the text view entirely rather than leaving blank space.
        if (TextUtils.isEmpty(string)) {
            tipTextView.setVisibility(View.GONE);
        } else {
            tipTextView.setVisibility(View.VISIBLE);
            tipTextView.setText(string);
        }
        Dialog loadingDialog = new Dialog(context, R.style.erp_loading_dialog);
        int width = DensityUtil.getPhoneWidth(context);
        int heigh = DensityUtil.getPhoneHeigh(context);

        // On a 1080 by 1920 screen the shorter side is 1080, which gives a content area 270 wide
        // and 360 tall.
        int min = (Math.min(width, heigh)) / 4;
        int max = (Math.min(width, heigh)) / 3;
        // The back key can still cancel the dialog.
        loadingDialog.setCancelable(true);
        loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(min, max));
        loadingDialog.setCanceledOnTouchOutside(false);// 设置点击屏幕Dialog不消失
        return loadingDialog;
    }

    public void dismiss(Dialog loadingDialog) {
        // Null or already hidden dialogs are ignored, so calling this twice is harmless.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
