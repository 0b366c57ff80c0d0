/*
 * Shared constants for the app: request codes, five integer option ids, preference and log keys, a
 * failure message shown to users, and an app id string.
 */
package com.evtevik.feichangyunke;

public class Configs {

    public static final int SCAN_REQUEST_CODE = 49374;

    /**
     * 授权：写外部存储
     */
    public final static int WRITE_EXTERNAL_STORAGE = 0x01;

    /**
     * The five option ids run from 1 to 5 and are all distinct, so they can be compared with
     * equality.
     */
    public final static int BASHUYUNXIAO = 1;
    public final static int YIYUNXIAO = 2;
    public final static int FEICHANGYUNXIAO = 3;
    public final static int UYUNXIAO = 4;
    public final static int YIXINYI = 5;

    public static String WX_PAY_ID = "YOUR_WECHAT_APP_ID";

    public static String KET_AGREE_PRIVACY = "KET_AGREE_PRIVACY";

    public static String LOGTAG="devlog";

    public static final int CAMER_REQUEST_CODE = 2;

    public static String COMMENT_FAIL = "操作失败";

    /**
     * Codes 21 to 24 differ from each other and from CAMER_REQUEST_CODE, so a result can be
     * matched to exactly one request.
     */
    public static final int ADD_ADDRESS_CODE =22;

    public static final int CHOICE_ADDRESS_CODE =21;

    public static final int DEL_DETAIL_ORDER =23;

    public static final int CHANGE_DETAIL_DATA =24;


}
