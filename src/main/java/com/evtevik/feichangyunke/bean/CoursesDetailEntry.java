/*
 * Holds a course's class and course ids, titles, teacher, subject, time window, watch and score
 * status, live and playback URLs, description and week, with an isCollect flag.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CoursesDetailEntry {

    public CommEntry commEntry;
    public String classId;
    public String className;
    public String courseId;
    public String knowledge_name;
    public String courseTitle;
    public String subjectName;
    public String teacherName;
    public String startTime;
    public String endTime;
    public String isScore;
    public String watchStatus;
    public String videoUrl;
    public String palybackUrl;
    public String courseDescription;
    public String week;
    public String kp_id;

    public boolean isCollect;

    /**
     * classInfo nests entries of this same class rather than a separate type, so each nested item
     * has every field above.
     */
    public List<CoursesDetailEntry> classInfo;
}
