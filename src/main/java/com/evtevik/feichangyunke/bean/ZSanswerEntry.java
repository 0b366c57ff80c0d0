/*
 * Holds a msg string and a boolean answer with a status block.
 */
package com.evtevik.feichangyunke.bean;

public class ZSanswerEntry {
    public String msg;
    public boolean answer;

    public CommEntry commEntry;
}
