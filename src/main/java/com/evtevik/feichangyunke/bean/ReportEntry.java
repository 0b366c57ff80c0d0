/*
 * Holds report counts, percentages, scores and share title, URL and icon, all as strings except
 * score, which is the only int.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ReportEntry {
    public String correctCount;
    public String tkName;       // 知识点名称
    public String tkId;         // 知识点ID
    public String qId;          // 错题ID
    public String isCheck;
    public String isCorrect;
    public String questionCount;
    public String knowledgeCount;
    public String knowledgePercentage;
    public int score;
    public String avgScore;
    public String correctKnowledgeCount;
    public String sumScore;
    public String percentage; // 百分比
    public String shareTitle;
    public String shareUrl;
    public String shareIcon;

    public CommEntry commEntry;

    /**
     * knowledgeList and answerStatus both nest entries of this same type, so one class serves both
     * kinds of rows and each row leaves unused fields empty.
     */
    public List<ReportEntry> knowledgeList;
    public List<ReportEntry> answerStatus;
    public String totalPoints;


}
