/*
 * Reuses the agreement page's whole flow, including the fallback fetch, and changes only the title
 * and the address taken from PrivateInfo.
 */
package com.evtevik.feichangyunke.ui.activity;

import com.evtevik.feichangyunke.bean.PrivateUrlEntity;

/**
 * 隐私政策：与用户协议同一页面，显示 "privateinfo" 里的隐私政策地址。
 */
public class YinSiXieYiActivity extends XieYiActivity {

    @Override
    protected String getPageTitle() {
        return "隐私政策";
    }

    @Override
    protected String getPageUrl(PrivateUrlEntity.PrivateInfo info) {
        return info.getPrivacyUrl();
    }
}
