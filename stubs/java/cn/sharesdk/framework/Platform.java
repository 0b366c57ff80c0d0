// Stand-in for ShareSDK: a share target named by one of the NAME constants, plus its share
// parameters. Written from this project's callers; no share service runs here.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The content of one share, keyed by field name. */
    public static class ShareParams extends HashMap<String, Object> {
        public void setTitle(String title) { put("title", title); }
        public void setText(String text) { put("text", text); }
        public void setImageUrl(String url) { put("imageUrl", url); }
        public void setUrl(String url) { put("url", url); }
        public void setShareType(int type) { put("shareType", type); }
        public void setWxUserName(String userName) { put("wxUserName", userName); }
        public void setWxPath(String path) { put("wxPath", path); }
        public void setWxMiniProgramType(int type) { put("wxMiniProgramType", type); }

        public String getTitle() { return (String) get("title"); }
        public String getText() { return (String) get("text"); }
        public String getUrl() { return (String) get("url"); }
    }
}
