/*
 * Holds login results: name, ids, token, studentId and logoUrl; schools nests entries of this same
 * type.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class LoginEntry {

    public String name;
    public String ids;
    public String token;
    public String studentId;
    public String logoUrl;

    public CommEntry commEntry;
    public List<LoginEntry> schools;

}
