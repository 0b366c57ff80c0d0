// Stand-in for OkGo's PostRequest (com.lzy.okgo.request): a small working replacement written from
// this project's callers. Body: the upJson text, the upFile bytes, a multipart form when a file
// param was put, else a url-encoded form of the text params.
package com.lzy.okgo.request;

import org.json.JSONObject;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");

    private RequestBody body;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> upJson(String json) {
        body = RequestBody.create(JSON, json);
        return this;
    }

    public PostRequest<T> upJson(JSONObject json) {
        return upJson(json.toString());
    }

    public PostRequest<T> upFile(File file) {
        body = RequestBody.create(guessType(file), file);
        return this;
    }

    private static MediaType guessType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        return MediaType.parse(type == null ? "application/octet-stream" : type);
    }

    @Override
    protected void build(Request.Builder builder) {
        RequestBody b = body;
        if (b == null && !params.fileParamsMap.isEmpty()) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) mb.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : params.fileParamsMap.entrySet()) {
                for (File f : e.getValue()) {
                    mb.addFormDataPart(e.getKey(), f.getName(), RequestBody.create(guessType(f), f));
                }
            }
            b = mb.build();
        } else if (b == null) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) {
                for (String v : e.getValue()) fb.add(e.getKey(), v);
            }
            b = fb.build();
        }
        builder.url(url).post(b);
    }
}
