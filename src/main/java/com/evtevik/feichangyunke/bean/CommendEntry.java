/*
 * Holds one comment with the poster's portrait, name and uid and a creation time; list nests
 * further comments of this type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class CommendEntry {
    public String id;
    public String portrait;
    public String name;
    public String comment;
    public String uid;
    public String crateTime;
    public CommEntry commEntry;
    public List<CommendEntry> list;
}
