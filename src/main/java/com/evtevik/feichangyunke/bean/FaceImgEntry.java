/*
 * Holds one photo URL with an int facePosition, plus a nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class FaceImgEntry {
    public CommEntry commEntry;
    public String photoUrl;
    public int facePosition;
    public List<FaceImgEntry> list;
}
