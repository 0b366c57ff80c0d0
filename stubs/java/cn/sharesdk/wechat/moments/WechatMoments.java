// Stand-in for ShareSDK: only the platform name that callers compare Platform.getName() with.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
