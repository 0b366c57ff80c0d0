/*
 * Holds a knowledge point's kid, name and double rightRate; good_list and bad_list nest entries of
 * this type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class SingleSubRptEntry {
    public String kid;
    public String knowledgeName;
    public double rightRate;

    public CommEntry commEntry;

    public List<SingleSubRptEntry> good_list;
    public List<SingleSubRptEntry> bad_list;
}
