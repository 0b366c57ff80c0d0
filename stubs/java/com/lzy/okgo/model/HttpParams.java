// Stand-in for OkGo's HttpParams (com.lzy.okgo.model): a small working replacement written from
// this project's callers. Text params (query string or form fields) and file params (multipart).
package com.lzy.okgo.model;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();
    public final LinkedHashMap<String, List<File>> fileParamsMap = new LinkedHashMap<>();

    /** isReplace (default true) replaces earlier values of the key; false appends. Nulls are skipped. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        List<String> list = urlParamsMap.get(key);
        if (list == null || isReplace.length == 0 || isReplace[0]) {
            list = new ArrayList<>();
            urlParamsMap.put(key, list);
        }
        list.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, File file) {
        if (key == null || file == null) return;
        List<File> list = new ArrayList<>();
        list.add(file);
        fileParamsMap.put(key, list);
    }

    @Override
    public String toString() {
        return "HttpParams{urlParamsMap=" + urlParamsMap + ", fileParamsMap=" + fileParamsMap + "}";
    }
}
