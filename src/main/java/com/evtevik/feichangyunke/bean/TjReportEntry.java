/*
 * Holds rate and beatRate doubles, a bestAchievement string and an int count.
 */
package com.evtevik.feichangyunke.bean;

public class TjReportEntry {
    public double rate;
    public double beatRate;
    public String bestAchievement;
    public int count;

    public CommEntry commEntry;
}
