/*
 * Holds a work-calendar item: date, ewId, subject, week, examination title, type, id and time
 * window, finish flag and teacher name, all strings; list nests items.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class WorkCalendarEntry {

    public String date;
    public CommEntry commEntry;
    public String ewId;
    public String subjectName;
    public String week;
    public String examinationTitle;
    public String examinationType;
    public String examinationId;
    public String examinationStartTime;
    public String examinationEndTime;
    public String isFinish;
    public String teacherName;
    public List<WorkCalendarEntry> list;
}
