/*
 * Every value arrives as a string, including flags such as isScore and watchStatus, so callers
 * compare text rather than numbers. The fields are public and a few of them can also be read
 * through getters.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

/**
 * 历史课程. The same type serves as the wrapper (commEntry, list), as each course in list and as
 * each class in a course's classInfo.
 */
public class HistorySchedule {
    public String courseTitle;
    public String week;
    public String isScore;
    public String teacherName;
    public String watchStatus;
    public String startTime;
    public String endTime;
    public String courseId;
    public String subjectName;
    public String classId;
    public String className;

    /**
     * Java leaves this null unless the reply fills it, so check it before iterating; a class with
     * no children has nothing here.
     */
    public List<HistorySchedule> classInfo;
    public CommEntry commEntry;
    public List<HistorySchedule> list;

    public String getCourseTitle() {
        return courseTitle;
    }

    public String getIsScore() {
        return isScore;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getWatchStatus() {
        return watchStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public List<HistorySchedule> getClassInfo() {
        return classInfo;
    }
}
