/*
 * Holds a grade id and name, a nested list and status block.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class GradeEntry {
    public String gradeId;
    public String gradeName;
    public CommEntry commEntry;
    public List<GradeEntry> list;
}
