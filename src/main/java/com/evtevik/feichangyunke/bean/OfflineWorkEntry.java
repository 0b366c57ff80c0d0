/*
 * Holds an offline assignment's finish flag, subject, week, title, type, id and time window, its
 * content, images as UploadImgEntry items, and scr id, content and rank strings.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class OfflineWorkEntry {
    public String isFinish;
    public String subjectName;
    public String week;
    public String examinationTitle;
    public String examinationType;
    public String examinationId;
    public String examinationStartTime;
    public String examinationEndTime;
    public CommEntry commEntry;
    public String content;
    public List<UploadImgEntry> urlList;

    public String scrId;
    public String scr_content;
    public String scr_rank;
}
