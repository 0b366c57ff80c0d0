/*
 * Holds a mistaken-question record: title, isSolve flag string, write time, ewId, ewaId, tkName,
 * tcName and question id; list nests records.
 */
package com.evtevik.feichangyunke.bean;

import java.util.List;

public class MistakesQuestionsEntry {
    public CommEntry commEntry;
    public String questionTitle;
    public String isSolve;
    public String writeTime;
    public String ewId;
    public String tkName;
    public String questionId;
    public String tcName;
    public String ewaId;
    public List<MistakesQuestionsEntry> list;

}
