/*
 * Stores the score as text and converts it again on every read.
 */
package com.evtevik.feichangyunke.bean.me;

import java.math.BigDecimal;

/**
 * One point of the score chart: a date label and the score, which arrives as text.
 */
public class MyTestChart {
    private String date;
    private String sumScore;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Builds a new BigDecimal on each call. A null score throws NullPointerException and text such
     * as "abc" throws NumberFormatException, while "88.5" gives exactly 88.5.
     */
    public BigDecimal getSumScore() {
        return new BigDecimal(sumScore);
    }

    public void setSumScore(String sumScore) {
        this.sumScore = sumScore;
    }
}
