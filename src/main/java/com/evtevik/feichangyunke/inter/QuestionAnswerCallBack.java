/*
 * Callback that delivers an answer's JSON, whether the answer was correct, and the answer text.
 */
package com.evtevik.feichangyunke.inter;

import org.json.JSONObject;

public interface QuestionAnswerCallBack {
    public  void onAnswerResult(JSONObject jsonObject,boolean isTrue,String answer);
}
