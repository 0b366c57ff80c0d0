/*
 * Holds a version string, an is_show flag, a url, an int type and content text.
 */
package com.evtevik.feichangyunke.bean;

public class VersionEntry {


    public String version;
    public boolean is_show;
    public String url;
    public int type;
    public String content;

    public CommEntry commEntry;
}
