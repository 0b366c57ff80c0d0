/*
 * Holds five paired figures, ckpt, exmt, fct, qest and wkt, each as a count string and a matching
 * double rate, plus a status block.
 */
package com.evtevik.feichangyunke.bean;

public class ZhReportEntry {
    public String ckpt_count;
    public String exmt_count;
    public String fct_count;
    public String qest_count;
    public String wkt_count;

    public double ckpt_rate;
    public double exmt_rate;
    public double fct_rate;
    public double qest_rate;
    public double wkt_rate;


    public CommEntry commEntry;
}
