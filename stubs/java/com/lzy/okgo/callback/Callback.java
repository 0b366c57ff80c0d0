// Stand-in for OkGo's Callback (com.lzy.okgo.callback): a small working replacement written from
// this project's callers. convertResponse runs on the network thread, the rest on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

public interface Callback<T> {
    T convertResponse(okhttp3.Response response) throws Throwable;

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();
}
