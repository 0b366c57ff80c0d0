/*
 * Holds a help-center item's id and title with a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class HelpCenterInfoEntry {
    public String id;
    public String title;
    public CommEntry commEntry;
    public List<HelpCenterInfoEntry> list;
}
