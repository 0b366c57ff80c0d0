/*
 * Holds a message summary: title, content, update time, type and course message count, with a
 * nested list.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class MsgHomeEntry {

    public CommEntry commEntry;
    public List<MsgHomeEntry> list;

    public String msgTitle;
    public String msgContent;
    public String updateTime;
    public String courseMsgCount;
    public String msgType;
    public String typeName;


    /**
     * firstCourses nests a single entry of this same type.
     */
    public MsgHomeEntry firstCourses;
    public String msgId;
}
