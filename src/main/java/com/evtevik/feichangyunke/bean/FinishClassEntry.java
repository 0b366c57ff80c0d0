/*
 * Holds an examination summary: ewId, subject, week, title, id, total points, question count and
 * start and end times, all strings, plus a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FinishClassEntry {
    public CommEntry commEntry;
    public String ewId;
    public String subjectName;
    public String week;
    public String examinationTitle;
    public String examinationId;
    public String examinationTotalPoints;
    public String questionCount;
    public String examinationStartTime;
    public String examinationEndTime;
    public List<FinishClassEntry> list;
}
