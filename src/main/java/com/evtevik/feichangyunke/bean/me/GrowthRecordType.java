/*
 * Backs single-choice lists. name and type are fixed and check is the only mutable field, so
 * moving the choice means clearing the old item and setting the new one.
 */
package com.evtevik.feichangyunke.bean.me;

import java.io.Serializable;

/**
 * A choice in a single-choice list (a growth-record type, or an option of a profile field).
 * Serializable: the chosen type is returned as an Intent extra.
 */
public class GrowthRecordType implements Serializable {
    private String name;
    private int type;
    private boolean check;

    public GrowthRecordType(String name, int type, boolean check) {
        this.name = name;
        this.type = type;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
