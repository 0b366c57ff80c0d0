/*
 * The fields are private and have getters only, so outside the class they can be filled only by
 * reflection-based parsing. Only PrivateInfo is Serializable and the outer reply is not, so pass
 * getData() rather than the whole reply.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;

/**
 * 隐私政策地址 (newPrivacyAgreement). code is read as a string, so a JSON number fills it too.
 */
public class PrivateUrlEntity {
    private String code;
    private String message;
    private PrivateInfo data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PrivateInfo getData() {
        return data;
    }

    /**
     * The two agreement pages. Serializable: it travels as the "privateinfo" extra to the
     * agreement screens.
     */
    public static class PrivateInfo implements Serializable {
        private String agreementUrl;//用户协议
        private String privacyUrl;//隐私政策

        public String getAgreementUrl() {
            return agreementUrl;
        }

        public String getPrivacyUrl() {
            return privacyUrl;
        }
    }
}
