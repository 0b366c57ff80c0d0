/*
 * A plain bean with a getter and setter for each field, filled from the growth-record list, detail
 * and share replies. A reply fills only the fields it carries, so the rest keep Java defaults: 0
 * for the numbers and null for the text and the URL list. week is a number and sweek is text; they
 * are stored separately and nothing here derives one from the other.
 */
package com.evtevik.feichangyunke.bean.me;

import java.util.List;

/**
 * 成长记录: a record of the list or detail, or the share info of one record.
 */
public class GrowthRecord {
    /**
     * 0 when the reply has no week, and nothing keeps it in step with sweek.
     */
    private int week;
    private String sweek;
    private String sgrContent;
    private int sgrId;
    private int sgrType;
    /**
     * Milliseconds.
     */
    private long sgrUpdateTime;
    /**
     * Null, not empty, when the reply has no images, so check it before iterating.
     */
    private List<String> urlList;
    /**
     * Kept as text and compared as a string; this class gives its values no meaning.
     */
    private String shareCheck;
    private String shareUrl;
    private String shareIcon;
    private String shareTitle;

    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    public String getSweek() {
        return sweek;
    }

    public void setSweek(String sweek) {
        this.sweek = sweek;
    }

    public String getSgrContent() {
        return sgrContent;
    }

    public void setSgrContent(String sgrContent) {
        this.sgrContent = sgrContent;
    }

    public int getSgrId() {
        return sgrId;
    }

    public void setSgrId(int sgrId) {
        this.sgrId = sgrId;
    }

    public int getSgrType() {
        return sgrType;
    }

    public void setSgrType(int sgrType) {
        this.sgrType = sgrType;
    }

    public long getSgrUpdateTime() {
        return sgrUpdateTime;
    }

    public void setSgrUpdateTime(long sgrUpdateTime) {
        this.sgrUpdateTime = sgrUpdateTime;
    }

    public List<String> getUrlList() {
        return urlList;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    public String getShareCheck() {
        return shareCheck;
    }

    public void setShareCheck(String shareCheck) {
        this.shareCheck = shareCheck;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareIcon() {
        return shareIcon;
    }

    public void setShareIcon(String shareIcon) {
        this.shareIcon = shareIcon;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }
}
