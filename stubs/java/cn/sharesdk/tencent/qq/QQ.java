// Stand-in for ShareSDK: only the platform name that callers compare Platform.getName() with.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
