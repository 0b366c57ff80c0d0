/*
 * Holds a recommendation's title, description, image, stage, tag and category, float look,
 * comment, fabulous, collection and checked-comment counts, and isVideo, isNew, isFabulous and
 * isCollection flags; list nests entries.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class RecommendsEntry {
    public String recommendId;
    public float isCheckCommentCount;
    public String recommendTitle;
    public String recommendDescription;
    public String rImg;
    public String stagename;
    public String tag;
    public String category;
    public boolean isVideo;
    public float lookCount;
    public float commentCount;
    public float fabulousCount;
    public float collectionCount;

    public boolean isNew;
    public boolean isFabulous;
    public boolean isCollection;

    public CommEntry commEntry;
    public List<RecommendsEntry> list;

}
