/*
 * Holds a student's class, school, student number, join time, study period, grade, teacher name
 * and phone, student name, plus three BoName strings; list nests entries.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class LearnInfoEntry {
    public String className;
    public String slStudentNo;
    public String slSchoolName;
    public String slJoinTime;
    public String slStudyPeriod;
    public String gradeName;
    public String teacherName;
    public String teacherPhone;
    public String studentName;
    public String studentXuekewang;
    public String firstBoName;
    public String secondBoName;
    public String thirdBoName;

    public CommEntry commEntry;
    public List<LearnInfoEntry> list;
}
