/*
 * Scanning screen built on CaptureManager and DecoratedBarcodeView. Options come from the
 * launching intent, and each decoded text goes to onScanned instead of the manager's default
 * result handling. The activity forwards its lifecycle, saved state, permission results and key
 * presses to the scanner.
 */
package com.evtevik.feichangyunke.zxing;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

import com.evtevik.feichangyunke.R;
import com.evtevik.feichangyunke.ui.base.BaseActivity;
import com.evtevik.feichangyunke.ui.base.BaseWebActivity;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * 扫一扫：IntentIntegrator 的扫码界面。扫到网址时在应用内打开，其它内容提示出来后继续扫。
 */
public class QRActivity extends BaseActivity {
    CaptureManager capture;
    DecoratedBarcodeView barcodeView;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_qr;
    }

    @Override
    protected void initViewsAndEvents() {
        barcodeView = findViewById(R.id.zxing_barcode_scanner);
        // Overriding returnResult replaces the manager's usual finish-with-result, so scanning can
        // continue on this screen.
        capture = new CaptureManager(this, barcodeView) {
            @Override
            protected void returnResult(BarcodeResult rawResult) {
                onScanned(rawResult.getText());
            }
        };
        // Passes null for saved state, so only the intent's options configure the scanner; decode
        // then asks for one result.
        capture.initializeFromIntent(getIntent(), null);
        capture.decode();
    }

    void onScanned(String code) {
        // Only the http and https prefixes count as links; any other text, including other
        // schemes, is shown and scanning restarts.
        if (code != null && (code.startsWith("http://") || code.startsWith("https://"))) {
            Bundle bundle = new Bundle();
            bundle.putString(BaseWebActivity.BUNDLE_KEY_URL, code);
            bundle.putString(BaseWebActivity.BUNDLE_KEY_TITLE, "扫一扫");
            readyGo(BaseWebActivity.class, bundle);
            // Finishing after starting the web screen keeps the back key from returning to the
            // scanner.
            finish();
        } else {
            showToast(code);
            // The view is paused once a result arrives, and each decode yields a single result, so
            // both are restarted.
            barcodeView.resume();
            capture.decode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys the barcode view handles are consumed there; the rest go to the activity.
        return barcodeView.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
