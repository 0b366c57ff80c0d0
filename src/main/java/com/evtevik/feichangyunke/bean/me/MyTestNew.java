/*
 * Every score, average and scoreLine arrives as text, so comparing a score with scoreLine needs a
 * numeric parse first. Exam-level and subject-level fields share the class, and the lists stay
 * null until they are filled.
 */
package com.evtevik.feichangyunke.bean.me;

import com.evtevik.feichangyunke.bean.CommEntry;

import java.util.List;

/**
 * 考试成绩. The same type serves as the wrapper (commEntry, list), as each exam in list and as each
 * subject in an exam's subjectInfo.
 */
public class MyTestNew {
    public CommEntry commEntry;
    public List<MyTestNew> list;
    public List<MyTestNew> subjectInfo;

    public String title;
    public String totalScore;
    public String etime;
    public String totalAverageScore;
    public String scoreLine;
    public String className;

    public String score;
    public String averageScore;
    public String subjectName;
}
