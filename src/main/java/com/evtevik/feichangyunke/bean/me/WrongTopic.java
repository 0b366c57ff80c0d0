/*
 * A tree node: children holds the next level as the same type, so the depth is whatever the reply
 * nests. The counts are text, so a total needs a parse first: solveCount "3" and notSolveCount "2"
 * make 5 only after Integer.parseInt on each, while joining the strings gives "32". check starts
 * false, and children stays null on a leaf unless it is filled.
 */
package com.evtevik.feichangyunke.bean.me;

import java.util.List;

/**
 * A subject (or category) item: its id and name, the solved and unsolved counts of its wrong
 * questions, whether it is the chosen one, and its sub-items.
 */
public class WrongTopic {
    private String subjectId;
    private String subjectName;
    private String solveCount;
    private String notSolveCount;
    private boolean check;
    private List<WrongTopic> children;

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getSolveCount() {
        return solveCount;
    }

    public void setSolveCount(String solveCount) {
        this.solveCount = solveCount;
    }

    public String getNotSolveCount() {
        return notSolveCount;
    }

    public void setNotSolveCount(String notSolveCount) {
        this.notSolveCount = notSolveCount;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public List<WrongTopic> getChildren() {
        return children;
    }

    public void setChildren(List<WrongTopic> children) {
        this.children = children;
    }
}
