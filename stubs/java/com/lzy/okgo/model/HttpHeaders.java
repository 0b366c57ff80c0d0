// Stand-in for OkGo's HttpHeaders (com.lzy.okgo.model): a small working replacement written from
// this project's callers. An ordered name/value map applied to the okhttp request.
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

public class HttpHeaders {
    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null && value != null) headersMap.put(key, value);
    }

    @Override
    public String toString() {
        return "HttpHeaders{headersMap=" + headersMap + "}";
    }
}
