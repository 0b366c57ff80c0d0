/*
 * Holds one report reason. name is fixed at construction, while check can change, so the selection
 * can move from one reason to another.
 */
package com.evtevik.feichangyunke.bean;

/**
 * 举报原因: a reason label and whether it is the checked one.
 */
public class ReportInfoType {
    private String name;
    private boolean check;

    public ReportInfoType(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
