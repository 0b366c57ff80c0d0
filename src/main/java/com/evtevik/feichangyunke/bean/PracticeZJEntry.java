/*
 * Holds a tcId and tcName, an isLastStage string flag and a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class PracticeZJEntry {

    public String tcId;
    public String tcName;
    public String isLastStage;
    public List<PracticeZJEntry> list;
    public CommEntry commEntry;
}
