// Stand-in for ShareSDK's OnekeyShare, written from this project's callers. No share service can
// run here: show(Context) hands the title, text and url on to Android's ACTION_SEND chooser. The
// chooser reports no result, so the listener hears only onError when no app can take the share.
// Image, site and SSO settings are kept in the params but the plain text share does not carry them.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    /** Platform name used when the caller picked none: the system chooser. */
    public static final String SYSTEM = "SystemShare";
    private static final int ACTION_SHARE = 9;

    private final Platform.ShareParams params = new Platform.ShareParams();
    private String platform;
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() { params.put("disableSSO", true); }
    /**
     * The name picks no app here, unlike the library, which shares straight to that platform. It
     * only names the Platform handed to the customize callback, and that is SYSTEM when unset.
     */
    public void setPlatform(String name) { platform = name; }
    public void setTitle(String title) { params.setTitle(title); }
    public void setText(String text) { params.setText(text); }
    public void setImageData(Bitmap bitmap) { params.put("imageData", bitmap); }
    public void setImageUrl(String url) { params.setImageUrl(url); }
    public void setUrl(String url) { params.setUrl(url); }
    public void setTitleUrl(String url) { params.put("titleUrl", url); }
    public void setSite(String site) { params.put("site", site); }
    public void setSiteUrl(String url) { params.put("siteUrl", url); }
    /**
     * This is only stored, since no toast is shown here either way; the library hides its share
     * toast when this is true.
     */
    public void setDisappearShareToast(boolean disappear) { params.put("disappearToast", disappear); }
    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback cb) { customizeCallback = cb; }
    public void setCallback(PlatformActionListener listener) { callback = listener; }

    public void show(Context context) {
        Platform target = new Platform(platform != null ? platform : SYSTEM);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.putAll(params);
        if (customizeCallback != null) {
            customizeCallback.onShare(target, sp);
        }
        String title = sp.getTitle();
        String url = !TextUtils.isEmpty(sp.getUrl()) ? sp.getUrl() : (String) sp.get("titleUrl");
        StringBuilder body = new StringBuilder();
        if (!TextUtils.isEmpty(sp.getText())) body.append(sp.getText());
        else if (!TextUtils.isEmpty(title)) body.append(title);
        if (!TextUtils.isEmpty(url) && body.indexOf(url) < 0) {
            if (body.length() > 0) body.append('\n');
            body.append(url);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, body.toString());
        if (!TextUtils.isEmpty(title)) send.putExtra(Intent.EXTRA_SUBJECT, title);
        Intent chooser = Intent.createChooser(send, TextUtils.isEmpty(title) ? null : title);
        if (!(context instanceof Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            if (callback != null) callback.onError(target, ACTION_SHARE, e);
        }
    }
}
