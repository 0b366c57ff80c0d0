/*
 * Serializable model for a resolved question: public fields carry body, analysis, origin, correct
 * and own answers, knowledge tags, solve and join status, options as AnswerEntity items and
 * picture URLs. list and questionAnswer nest entries of this same type, and the phrase pairs sit
 * behind accessors that return empty defaults instead of null, in the same way as QuestionEntry.
 */
package com.evtevik.feichangyunke.bean;

import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResolveEntry implements Serializable {
    public List<ResolveEntry> list;
    public List<AnswerEntity> option;
    public List<ResolveEntry> questionAnswer;
    public List<String> practicePictures;
    public CommEntry commEntry;

    public String questionId;
    public String questionBody;
    public String questionAnalysis;
    public String questionType;
    public String questionOrigin;
    public String correctAnswer;
    public String myAnswer;
    public String tkName;
    public String tkId;
    public String getQuestionType;
    public String joinStatus;
    public String isSolve;
    public String title;
    public String answer_name;
    public String answer_id;
    public String formQuestionAnswer;
    public String writeTime;
    public int count;

    private List<Phrase> phrase;

    /**
     * Creates and stores an empty list when phrase is null, so callers may add to the result
     * directly and the additions remain on this entry.
     */
    public List<Phrase> getPhrase() {
        if (phrase == null) {
            phrase = new ArrayList<>();
        }
        return phrase;
    }

    public void setPhrase(List<Phrase> phrase) {
        this.phrase = phrase;
    }

    public static class Phrase implements Serializable {
        private String id;
        private String phraseA;
        private String phraseB;

        /**
         * A null or zero-length phraseA is replaced by "" and stored before returning, so later
         * reads see the stored empty string.
         */
        public String getPhraseA() {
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
