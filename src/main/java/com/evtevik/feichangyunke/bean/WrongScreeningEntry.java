/*
 * Holds an id, a name and an isCheck flag, with a nested list and status block.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class WrongScreeningEntry {

    public String id;
    public String name;
    public CommEntry commEntry;
    public List<WrongScreeningEntry> list;

    public boolean isCheck;
}
