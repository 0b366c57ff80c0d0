/*
 * Serializable status block embedded in the other entries: an int code, two message strings and
 * two extra values.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;

public class CommEntry implements Serializable{

    public int code;
    public String message;
    public String msg;
    public String value1;
    public String value2;
}
