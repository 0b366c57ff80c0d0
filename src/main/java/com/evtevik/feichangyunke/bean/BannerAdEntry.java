/*
 * Plain field holder for a banner advertisement: its id, name, URL, cover, jump and skip types,
 * linked course id and son type; list nests entries of this same type and commEntry carries the
 * status block.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class BannerAdEntry {

    public CommEntry commEntry;
    public List<BannerAdEntry> list;

    public String advertisementId;
    public String advertisementName;
    public String advertisementUrl;
    public String advertisementCover;
    public String jumpType;
    public String skipTypeId;
    public String fkExcellentCourseId;
    public String sonType;
    public String sonTypeName;

}
