/*
 * Holds one course-calendar item: date, course id and title, start and end times, teacher and
 * subject, watch and score status strings, plus a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CourseCalendarEntry {

    public String date;
    public String courseId;
    public String courseTitle;
    public String startTime;
    public String endTime;
    public String watchStatus;
    public String teacherName;
    public String subjectName;
    public String isScore;

    public CommEntry commEntry;
    public List<CourseCalendarEntry> list;

}
