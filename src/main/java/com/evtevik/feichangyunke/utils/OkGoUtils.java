/*
 * Wraps OkGo GET, POST, JSON-body and file-upload requests so that each request carries the app's
 * token headers and is screened by one server-code check. Most wrappers pass their headers through
 * setHttpHeader, which adds the token and ids entries. They then wrap the caller's callback in a
 * Relay whose onSuccess logs the exchange and parses the body with JSonUtil.pramCommJson. A 403
 * (and, for post, also 400) is turned into an EventBus event with id 102 plus a call to the
 * caller's onError, so the caller sees it as a failure even though HTTP succeeded. The request
 * helpers first put the access token into the parameters, and the JSONObject variant encrypts the
 * whole payload before posting it.
 */
package com.evtevik.feichangyunke.utils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.bean.CommEntry;
import com.evtevik.feichangyunke.code.AesEncryptionUtil;
import com.evtevik.feichangyunke.eventbus.EventCenter;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class OkGoUtils {

    /**
     * post方式请求网络
     */
    public static void post(String tag, String url, HttpParams params, HttpHeaders headers, Callback<String> callback) {
        // setHttpHeader writes into the headers object it is given when that is non-null, so a
        // caller that reuses one HttpHeaders instance will find token and ids already in it
        // afterwards.
        HttpHeaders tempHeaders = setHttpHeader(url, headers);
        MLog.ce(tempHeaders.toString());
        StringCallback stringCallback = new Relay(callback) {
            @Override
            public void onSuccess(Response<String> response) {
                // params must not be null: besides being sent, it is read again here inside the
                // success callback, only to build the log line.
                String content = new Gson().toJson(params.urlParamsMap);
                MLog.e("requst  url=" + url + "   content" + content + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // A 403 or 400 body never reaches the caller's onSuccess: the event is posted
                // first, then onError receives the same response object.
                if (commEntry.code == 403 || commEntry.code == 400) {
                    EventBus.getDefault().post(new EventCenter<>(102, commEntry.msg));

                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }

            }
        };

        OkGo.<String>post(url).params(params).headers(tempHeaders).tag(tag).execute(stringCallback);
    }

    /**
     * get方式请求网络
     */
    public static void get(String tag, String url, HttpParams params, HttpHeaders headers, Callback<String> callback) {
        HttpHeaders tempHeaders = setHttpHeader(url, headers);
        StringCallback stringCallback = new Relay(callback) {
            @Override
            public void onSuccess(Response<String> response) {
                String content = new Gson().toJson(params.urlParamsMap);
                MLog.e("requst  url=" + url + "   content" + content + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // Unlike post, only 403 is intercepted here; a body with code 400 goes to the
                // caller's onSuccess.
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102, commEntry.msg));

                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }
        };

        OkGo.<String>get(url).params(params).tag(tag).headers(tempHeaders).execute(stringCallback);
    }
    /**
     * get方式请求网络，isCheck 为 true 时才处理 403
     */
    public static void get(String tag, boolean isCheck,String url, HttpParams params, HttpHeaders headers, Callback<String> callback) {
        HttpHeaders tempHeaders = setHttpHeader(url, headers);
        StringCallback stringCallback = new Relay(callback) {
            @Override
            public void onSuccess(Response<String> response) {
                String content = new Gson().toJson(params.urlParamsMap);
                MLog.e("requst  url=" + url + "   content" + content + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // With isCheck false, every parsed body goes to onSuccess; for example, code 403
                // then raises no event and reaches onSuccess unchanged.
                if (isCheck && commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102, commEntry.msg));

                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }
        };

        OkGo.<String>get(url).params(params).tag(tag).headers(tempHeaders).execute(stringCallback);
    }


    /**
     * 以json格式post请求网络
     *
     * @param tag
     * @param params   参数
     * @param callback
     */
    public static void getByJson(String tag, String url, JSONObject params, HttpHeaders headers, Callback<String> callback) {
        HttpHeaders tempHeaders = setHttpHeader(url, headers);
        StringCallback stringCallback = new Relay(callback) {
            @Override
            public void onSuccess(Response<String> response) {
                // Gson encodes the already-built JSON text as a string literal, so the log shows
                // it quoted and with its inner quotes escaped.
                String content = new Gson().toJson(params.toString());
                MLog.e("requst  url=" + url + "   content" + content + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102, commEntry.msg));

                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }
        };

        OkGo.<String>post(url).upJson(params).tag(tag).headers(tempHeaders).execute(stringCallback);
    }

    /**
     * post方式请求网络  以json格式上传
     *
     * @param tag
     * @param url
     * @param params
     * @param callback
     */
    public static void postByJson(String tag, String url, JSONObject params, HttpHeaders headers, Callback<String> callback) {
        HttpHeaders tempHeaders = setHttpHeader(url, headers);
        StringCallback stringCallback = new Relay(callback) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                MLog.e("requst  url=" + url + "   content" + params.toString() + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102, commEntry.msg));

                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }
        };

        // No tag is attached to this request, so the tag argument plays no part in it.
        OkGo.<String>post(url).upJson(params).headers(tempHeaders).execute(stringCallback);
    }

    /**
     * post方式请求网络  以json格式上传
     *
     * @param tag
     * @param url
     * @param params
     * @param callback
     */
    public static void postByJson(String tag, String url, String params, HttpHeaders headers, Callback<String> callback) {
        HttpHeaders tempHeaders = setHttpHeader(url, headers);
        StringCallback stringCallback = new Relay(callback) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                MLog.e("requst  url=" + url + "   content" + params.toString() + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                if (commEntry.code == 403) {
                    EventBus.getDefault().post(new EventCenter<>(102, commEntry.msg));

                    callback.onError(response);
                } else {
                    callback.onSuccess(response);
                }
            }
        };

        OkGo.<String>post(url).upJson(params).headers(tempHeaders).execute(stringCallback);
    }

    /**
     * Sends the callback straight to OkGo: no Relay, no setHttpHeader, so there is no token header
     * and no 403 handling.
     */
    public static void getByJson(String url, JSONObject params, Callback<String> callback) {
        OkGo.<String>post(url).upJson(params).execute(callback);
    }

    public static void request(String tag, String url, HttpParams params, Callback<String> callback) {
        // The caller's params object is changed in place; the token travels both as a form field
        // and as the accessToken header.
        params.put("accessToken", MyApplication.TOKEN);
        MLog.e("requst  url=" + url + "   content" + new Gson().toJson(params.urlParamsMap));
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", MyApplication.TOKEN);
        // post then adds token and ids through setHttpHeader, so the final headers hold
        // accessToken, token and ids.
        post(tag, url, params, headers, callback);
    }
    public static void requestByGet(String tag, String url, HttpParams params, Callback<String> callback) {
        params.put("accessToken", MyApplication.TOKEN);
        MLog.e("requst  url=" + url + "   content" + new Gson().toJson(params.urlParamsMap));
        HttpHeaders headers = new HttpHeaders();
        headers.put("accessToken", MyApplication.TOKEN);
        get(tag, url, params, headers, callback);
    }
    /**
     * The caller's object gains type "1" and accessToken in place before the whole object is
     * encrypted. Only the AES/Base64 ciphertext is sent, as the single field data. Because
     * postByJson gets null headers, the request carries only the token and ids headers.
     */
    public static void request(final String tag, final String url, final JSONObject object, Callback<String> callback) {
        try {
            object.put("type", "1");
            object.put("accessToken", MyApplication.TOKEN);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This log line shows the plaintext payload, including the token, before encryption.
        MLog.e("requst  url=" + url + "   content" + object.toString());
        String selectedPrivate = AesEncryptionUtil.getEnAesBase64(object.toString());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", selectedPrivate);
            postByJson(tag, url, jsonObject, null,  callback);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This path skips setHttpHeader, so an upload carries the token header but no ids header.
     */
    public static void upFile(String tag, String url, File file, HttpHeaders headers, Callback<String> callback) {
        if (headers == null) {
            headers = new HttpHeaders();
        }
        headers.put("token", MyApplication.TOKEN);
        StringCallback stringCallback = new Relay(callback) {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                MLog.e("requst  url=" + url + "   content" + file.getPath() + "  \n" + response.body());
                CommEntry commEntry = JSonUtil.pramCommJson(response.body());
                // No code check is made here: every successful HTTP response, whatever its code,
                // goes to the caller's onSuccess.
                callback.onSuccess(response);
            }
        };

        OkGo.<String>post(url).upFile(file).headers(headers).tag(tag).execute(stringCallback);
    }

    /**
     * The wrappers' common part: a failure and the end of the request are passed on to the
     * caller's callback; each wrapper decides what reaches the caller as a success.
     */
    private abstract static class Relay extends StringCallback {
        /**
         * The caller's callback; each wrapper's onSuccess reads this same instance through its
         * captured parameter.
         */
        private final Callback<String> callback;

        Relay(Callback<String> callback) {
            this.callback = callback;
        }

        @Override
        public void onError(Response<String> response) {
            // The base handling runs first, then the caller is told; transport failures and the
            // codes the wrappers intercept both end up in this caller's onError.
            super.onError(response);
            callback.onError(response);
        }

        @Override
        public void onFinish() {
            callback.onFinish();
        }
    }

    /**
     * url is not used. Any headers passed in are reused rather than copied, and a null argument
     * yields a fresh HttpHeaders. IDS is turned into text by string concatenation.
     */
    private static HttpHeaders setHttpHeader(String url, HttpHeaders headers) {
        if (headers == null) {
            headers = new HttpHeaders();
        }
        headers.put("token", MyApplication.TOKEN);
        headers.put("ids", "" + MyApplication.IDS);
        return headers;
    }

}
