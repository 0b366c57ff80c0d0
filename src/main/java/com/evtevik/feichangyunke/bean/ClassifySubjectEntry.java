/*
 * Holds ti and tc id/name string pairs, an isSelected flag, a nested list of this same type and a
 * status block.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class ClassifySubjectEntry {

    public String tiId;
    public String tiName;
    public List<ClassifySubjectEntry> list;
    public boolean isSelected;
    public CommEntry commEntry;

    public String tcId;
    public String tcName;

}
