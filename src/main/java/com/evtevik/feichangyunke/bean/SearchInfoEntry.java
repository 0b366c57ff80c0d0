/*
 * Holds a search hit's id, name and type, with a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class SearchInfoEntry {
    public String id;
    public String name;
    public String type;

    public CommEntry commEntry;
    public List<SearchInfoEntry> list;
}
