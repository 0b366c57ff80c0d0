/*
 * Serializable holder for one answer option: its id, name, correctness flag and the option id a
 * user selected.
 */
package com.evtevik.feichangyunke.bean;

import java.io.Serializable;

public class AnswerEntity implements Serializable {
    public String optionId;
    public String name;
    public String isCorrect;

    public String selectOptionId;
}
