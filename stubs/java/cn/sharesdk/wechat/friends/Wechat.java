// Stand-in for ShareSDK: only the platform name that callers compare Platform.getName() with.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
