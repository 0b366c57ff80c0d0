/*
 * Holds a knowledge point's tkId, tkName and type, with a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class KnowledgeEntry {
    public String tkId;
    public String tkName;
    public String type;

    public CommEntry commEntry;
    public List<KnowledgeEntry> list;
}
