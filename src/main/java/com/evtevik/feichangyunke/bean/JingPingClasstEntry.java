/*
 * Holds a class video's id, title, cover, URL, description, teacher, subject alias and name,
 * class, stage, knowledge name and update time, with isNew and isFabulous flags.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class JingPingClasstEntry {
    public String ecId;
    public String ecTitle;
    public String ecCover;
    public String ecVideoUrl;
    public String ecDescription;
    public String teacherName;
    public String subjectAlias;
    public String subjectName;
    public String gName;       //班级
    public String stagename;    //阶段
    public String knowledgeName;
    public String ecUpdateTime;
    /**
     * These counters are ints, whereas ExcelentCoursesEntry and RecommendsEntry hold the same kind
     * of counts as floats.
     */
    public int lookCount;
    public int commentCount;
    public int fabulousCount;
    public int collectionCount;
    public int isCheckCommentCount;
    public boolean isNew;
    public boolean isFabulous;

    public CommEntry commEntry;
    public List<JingPingClasstEntry> list;
}
