/*
 * A mutable bean. The empty constructor lets it be filled field by field and the full constructor
 * builds a row in one call. score is text, so a partly typed entry can be held exactly as typed.
 */
package com.evtevik.feichangyunke.bean.me;

import java.io.Serializable;

/**
 * A subject with the score entered for it. show is whether the row shows (score entry) or is
 * selected (subject chooser). Serializable: the list travels in a Bundle.
 */
public class Subject implements Serializable {
    private String subjectId;
    private String score;
    private String subjectName;
    /**
     * false after the empty constructor until setShow runs.
     */
    private boolean show;

    public Subject() {
    }

    /**
     * The arguments come in the order id, score, name, show. Swapping two of the String arguments
     * still compiles, so keep to this order.
     */
    public Subject(String subjectId, String score, String subjectName, boolean show) {
        this.subjectId = subjectId;
        this.score = score;
        this.subjectName = subjectName;
        this.show = show;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
