/*
 * Holds one help-center article's id, title and body with a status block.
 */
package com.evtevik.feichangyunke.bean;

public class HelpCenterDetailEntry {
    public String id;
    public String title;
    public String body;
    public CommEntry commEntry;
}
