/*
 * Serializable question model: public fields hold ids, scores, answer and body, the options as
 * AnswerEntity items, and list and questionAnswer nesting questions of this same type, while
 * title, tips and phrase pairs sit behind accessors. The phrase accessors never hand out null,
 * because getPhrase and the Phrase getters fill in empty defaults on first read.
 */
package com.evtevik.feichangyunke.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class QuestionEntry implements Serializable {
    public String id;
    public String name;
    public String score;
    public String answer;

    public List<QuestionEntry> list;
    public List<AnswerEntity> option;
    public List<QuestionEntry> questionAnswer;

    public CommEntry commEntry;

    public boolean isCheck;

    public String questionId;
    public String questionType;
    public String questionScore;
    public String questionBody;


    private String questionTitle;
    private String questionTips;

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionTips() {
        return questionTips;
    }

    public void setQuestionTips(String questionTips) {
        this.questionTips = questionTips;
    }

    /**
     * getPhrase creates and stores an empty list when none is set, so items a caller adds to the
     * returned list stay on this question; setPhrase(null) just returns it to that lazy state.
     */
    private List<Phrase> phrase;

    public List<Phrase> getPhrase() {
        if (phrase == null) {
            phrase = new ArrayList<>();
        }
        return phrase;
    }

    public void setPhrase(List<Phrase> phrase) {
        this.phrase = phrase;
    }

    public String examinationId;

    public String formQuestionAnswer;



    /**
     * One phrase pair with its id; phraseA and phraseB always read as text, never null.
     */
    public static class Phrase implements Serializable {
        private String id;
        private String phraseA;
        private String phraseB;

        public String getPhraseA() {
            // ObjectUtils.isEmpty is true for null and for a zero-length string, so a null phraseA
            // is replaced by "" and stored, changing the field on read.
            if (ObjectUtils.isEmpty(phraseA)) {
                phraseA = "";
            }
            return phraseA;
        }

        public void setPhraseA(String phraseA) {
            this.phraseA = phraseA;
        }

        public String getPhraseB() {
            if (ObjectUtils.isEmpty(phraseB)) {
                phraseB = "";
            }
            return phraseB;
        }

        public void setPhraseB(String phraseB) {
            this.phraseB = phraseB;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }

}
