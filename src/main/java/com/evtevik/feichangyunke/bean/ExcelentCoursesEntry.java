/*
 * Holds a featured course's id, title, cover, video URL, description, teacher, subject and
 * knowledge names, and update time, its look, comment, fabulous and collection counts as floats,
 * and isNew, isFabulous and isCollection flags; list nests entries.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ExcelentCoursesEntry {
    public String ecId;
    public String ecTitle;
    public String ecCover;
    public String ecVideoUrl;
    public String ecDescription;
    public String teacherName;
    public String subjectName;
    public String knowledgeName;
    public String ecUpdateTime;
    public String kpId;
    public float lookCount;
    public float commentCount;
    public float fabulousCount;
    public float collectionCount;

    public boolean isNew;
    public boolean isFabulous;
    public boolean isCollection;

    public CommEntry commEntry;
    public List<ExcelentCoursesEntry> list;
}
