// Stand-in for ShareSDK: only the platform name that callers compare Platform.getName() with.
package cn.sharesdk.tencent.qzone;

public class QZone {
    public static final String NAME = "QZone";
}
