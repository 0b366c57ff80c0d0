/*
 * A mutable id/name pair. The empty constructor leaves both values null until the setters run, and
 * the second constructor sets both at once.
 */
package com.evtevik.feichangyunke.bean.me;

/**
 * An id/name item of a pick-list dialog.
 */
public class TextDialogEntry {
    private String id;
    private String name;

    public TextDialogEntry() {
    }

    public TextDialogEntry(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
