/*
 * Holds a code, a float speed and a message, with a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class HelpCenterTypeEntry {
    public String code;
    public float speed;
    public String message;

    public CommEntry commEntry;
    public List<HelpCenterTypeEntry> list;
}
