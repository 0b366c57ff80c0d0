/*
 * Holds a subject's name, id and finishCount string, with nested list and status block.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FamousSubjectEntry {
    public String subjectName;
    public String subjectId;
    public String finishCount;

    public CommEntry commEntry;
    public List<FamousSubjectEntry> list;
}
