/*
 * Holds a subject id and double rate, with a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class SubjectReportEntry {
    public String sid;
    public double rate;

    public CommEntry commEntry;
    public List<SubjectReportEntry> list;
}
