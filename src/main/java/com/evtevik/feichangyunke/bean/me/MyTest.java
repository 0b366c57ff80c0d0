/*
 * Every score and time arrives as text. sumScore belongs to an exam and sacScore to a subject
 * entry, and both lists stay null until a reply fills them.
 */
package com.evtevik.feichangyunke.bean.me;

import com.evtevik.feichangyunke.bean.CommEntry;

import java.util.List;

/**
 * 历史成绩. The same type serves as the wrapper (commEntry, list), as each exam in list and as each
 * subject score in an exam's subjectInfo.
 */
public class MyTest {
    public CommEntry commEntry;
    public List<MyTest> list;
    public List<MyTest> subjectInfo;

    public String gradeName;
    public String stage;
    public String examName;
    public String sumScore;
    public String examId;
    public String examOrigin;
    public String examTime;

    public String sacScore;
    public String subjectId;
    public String subjectName;
}
