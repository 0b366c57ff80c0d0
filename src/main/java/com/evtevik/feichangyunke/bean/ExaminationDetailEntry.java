/*
 * Holds examination detail strings: type, counts, scores, id, title, subject and answer time; list
 * and examinationQuestions both nest entries of this same type, with commEntry as status.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ExaminationDetailEntry {

    public String type;
    public String typeName;
    public String count;
    public String score;
    public String eid;
    public String title;
    public String totalCount;
    public String totalScore;
    public String subjectName;
    public String answerTime;

    public CommEntry commEntry;
    public List<ExaminationDetailEntry> list;
    public List<ExaminationDetailEntry> examinationQuestions;
}
