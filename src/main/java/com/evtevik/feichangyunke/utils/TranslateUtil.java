/*
 * Sends the text and the source and target languages as a GET to the translate endpoint and parses
 * the reply as JSON. The callback fires only when code is 200, with data as the translated text.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.evtevik.feichangyunke.api.ApiConstants;
import com.evtevik.feichangyunke.inter.TranslateCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 翻译：把文字交给后台的翻译接口（URL_GTRANSLATE），code 为 200 时把 data 里的译文交给回调。
 */
public class TranslateUtil {

    /**
     * @param from 原文语言，如 "auto"
     * @param to   目标语言，如 "zh-cn"
     */
    public void translate(Context context, String from, String to, String text, final TranslateCallback callback) {
        HttpParams params = new HttpParams();
        params.put("text", text);
        params.put("from", from);
        params.put("to", to);
        OkGoUtils.get("translate", ApiConstants.URL_GTRANSLATE, params, null, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONObject obj = new JSONObject(response.body());
                    // A non-200 code or an unparsable body only logs, so the callback is never
                    // called and callers must not wait on it.
                    if (obj.optInt("code") == 200) {
                        // optString gives "" when data is missing.
                        callback.onTranslateDone(obj.optString("data"));
                    } else {
                        MLog.e("translate: " + obj.optString("message"));
                    }
                } catch (JSONException e) {
                    MLog.e("translate: " + e.getMessage());
                }
            }
        });
    }
}
