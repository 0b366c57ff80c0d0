/*
 * Opens the ShareSDK one-key share panel with content built by the caller. Each method creates a
 * fresh OnekeyShare, sets text, image and links, attaches a per-platform customize callback and a
 * result listener, and calls show last, after every setter has been applied. The second and third
 * overloads can fix the target platform and fall back to the app logo when no image URL is given.
 * toOneKeyShare takes all of its content from literals inside its customize callback. Except for
 * the first overload, which uses the caller's listener, the result listeners only log.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evtevik.feichangyunke.R;

import java.util.HashMap;

public class OneKeyShare {


	/**
	 * 自定义分享样式
	 */
	public static void showShare(Context context, String title, String shareText, Bitmap bitmap, PlatformActionListener callback) {
		OnekeyShare oks = new OnekeyShare();
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题的话：
		oks.setTitle(title);
		// text是分享文本，所有平台都需要这个字段
		oks.setText(shareText);
		// The bitmap is used as given; this overload has no logo fallback and sets no URL fields.
		oks.setImageData(bitmap);

		oks.setCallback(callback);
		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * 自定义分享样式
	 */
	public static void showShare(Context context, String type, String title, String imgUrl, String urlData, String shareText) {
		OnekeyShare oks = new OnekeyShare();
		// With a null type no platform is fixed, and the platform choice is left to the share UI.
		if (type != null) {
			oks.setPlatform(type);
		}
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题的话：
		oks.setTitle(title);

		// text是分享文本，所有平台都需要这个字段
		oks.setText(shareText);
		// A null or empty imgUrl switches to the bundled logo bitmap instead of a remote image.
		if (TextUtils.isEmpty(imgUrl)) {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_yunke);
			oks.setImageData(bitmap);
		} else {
			oks.setImageUrl(imgUrl);
		}

		oks.setUrl(urlData);
		oks.setTitleUrl(urlData);
		oks.setSite(context.getString(R.string.app_name));
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSiteUrl(urlData);
		// 不弹出分享结果提示
		oks.setDisappearShareToast(true);
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {

				// Only a WechatMoments share has its title replaced by shareText; every other
				// platform keeps the title set above.
				if(platform.getName().equals(WechatMoments.NAME)) {
					paramsToShare.setTitle(shareText);
				}

			}
		});
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				MLog.ce("onComplete");
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				// throwable is dereferenced for its message, so the SDK must pass a non-null one.
				MLog.ce("onError "+throwable.getMessage());
			}

			@Override
			public void onCancel(Platform platform, int i) {
				MLog.ce("onCancel");
			}
		});
		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * 自定义分享样式，指定分享平台
	 */
	public static void showShare(Context context, String type, String title, String imgUrl, String urlData, String shareText, ShareContentCustomizeCallback callback) {
		// Same flow as the previous overload, except that per-platform adjustments come from the
		// caller's callback and the error log omits the message.
		OnekeyShare oks = new OnekeyShare();
		if (type != null) {
			oks.setPlatform(type);
		}
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		// 标题的话：
		oks.setTitle(title);
		// 标题链接
		oks.setTitleUrl(urlData);
		// text是分享文本，所有平台都需要这个字段
		oks.setText(shareText);
		if (TextUtils.isEmpty(imgUrl)) {
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_logo_yunke);
			oks.setImageData(bitmap);
		} else {
			oks.setImageUrl(imgUrl);
		}

		oks.setUrl(urlData);


		oks.setSite(context.getString(R.string.app_name));
		// site是分享此内容的网站名称，仅在QQ空间使用
		oks.setSiteUrl(urlData);

		// 不弹出分享结果提示
		oks.setDisappearShareToast(true);
		oks.setShareContentCustomizeCallback(callback);
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				MLog.ce("onComplete");
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				MLog.ce("onError");
			}

			@Override
			public void onCancel(Platform platform, int i) {
				MLog.ce("onCancel");
			}
		});
		// 启动分享GUI
		oks.show(context);
	}

	/**
	 * No title, text or platform is set on oks itself; only WechatMoments and Wechat receive
	 * content, through the customize callback, and other platforms get nothing from this method.
	 */
	public static void toOneKeyShare(Context context) {
		OnekeyShare oks = new OnekeyShare();
		// 不弹出分享结果提示
		oks.setDisappearShareToast(true);

		MLog.ce("sdf ");
		oks.setShareContentCustomizeCallback(new ShareContentCustomizeCallback() {
			@Override
			public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
				if (platform.getName().equals(WechatMoments.NAME)) {
					paramsToShare.setImageUrl("https://a3.att.hudong.com/68/61/300000839764127060614318218_950.jpg");
					// 分享图片
					paramsToShare.setShareType(2);
				} else if (platform.getName().equals(Wechat.NAME)) {
					paramsToShare.setTitle("标题");
					paramsToShare.setWxUserName("gh_xxxxxxxxxxxx");
					paramsToShare.setWxPath("pages/index/index");
					paramsToShare.setUrl("https://www.mob.com");
					// 0：小程序正式版
					paramsToShare.setWxMiniProgramType(0);
					paramsToShare.setText("分享文本");
					paramsToShare.setImageUrl("http://a3.att.hudong.com/68/61/300000839764127060614318218_950.jpg");
					// 分享微信小程序
					paramsToShare.setShareType(11);
				}

			}
		});
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
				// hashMap is dereferenced, so a null result map here would throw.
				Log.e("TAG", "分享成功==》 " + i + " == " + hashMap.toString() + "");
			}

			@Override
			public void onError(Platform platform, int i, Throwable throwable) {
				Log.e("TAG", "分享失败==》 " + i + " == " + throwable.getMessage() + "");
			}

			@Override
			public void onCancel(Platform platform, int i) {
				Log.e("TAG", "分享取消==》 " + i + "");
			}
		});

		oks.show(context);
	}
}
