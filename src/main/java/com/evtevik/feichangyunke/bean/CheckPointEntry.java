/*
 * Plain data holder for a checkpoint: subject, title, answer time, score, counts and effective
 * time window are all strings, pass is the only boolean, list nests checkpoints of this same type
 * and commEntry carries the status block.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CheckPointEntry {

    public String id;
    public String subjectId;
    public String subjectName;
    public String answerTime;
    public List<CheckPointEntry> list;
    public CommEntry commEntry;
    public String title;
    public String totalScore;
    public String bestCount;
    public boolean pass;
    public String effectiveBeginTime;
    public String effectiveEndTime;
    public String totalCount;
    public String passTime;

}
