// Stand-in for OkGo's request base (com.lzy.okgo.request): a small working replacement written
// from this project's callers. Builds the okhttp request, enqueues it and delivers the result to
// the callback on the main thread: onSuccess (2xx) or onError (other status, IOException or a
// conversion failure), then onFinish. A call cancelled by tag delivers nothing.
package com.lzy.okgo.request;

import android.os.Handler;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public abstract class BaseRequest<T, R extends BaseRequest<T, R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();
    protected Object tag;

    BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private R self() {
        return (R) this;
    }

    public R params(HttpParams p) {
        if (p != null) {
            params.urlParamsMap.putAll(p.urlParamsMap);
            params.fileParamsMap.putAll(p.fileParamsMap);
        }
        return self();
    }

    public R headers(HttpHeaders h) {
        if (h != null) headers.headersMap.putAll(h.headersMap);
        return self();
    }

    public R tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /** Sets url, method and body on the builder. */
    protected abstract void build(Request.Builder builder);

    /**
     * Unlike OkGo, this stub does no onStart, caching or retrying: the call is enqueued once, and
     * the callback gets only onSuccess or onError, then onFinish.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = OkGo.getInstance().getDelivery();
        final Call call;
        try {
            Request.Builder builder = new Request.Builder().tag(tag);
            for (Map.Entry<String, String> e : headers.headersMap.entrySet()) {
                builder.header(e.getKey(), e.getValue());
            }
            build(builder);
            call = OkGo.getInstance().getOkHttpClient().newCall(builder.build());
        } catch (final RuntimeException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(Response.<T>error(e, null));
                    callback.onFinish();
                }
            });
            return;
        }
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliver(main, call, callback, Response.<T>error(e, null));
            }

            @Override
            public void onResponse(Call c, okhttp3.Response raw) {
                Response<T> result;
                try {
                    if (raw.isSuccessful()) {
                        result = Response.success(callback.convertResponse(raw), raw);
                    } else {
                        result = Response.error(new IOException("HTTP " + raw.code() + " " + raw.message()), raw);
                    }
                } catch (Throwable t) {
                    result = Response.error(t, raw);
                } finally {
                    raw.close();
                }
                deliver(main, call, callback, result);
            }
        });
    }

    private static <T> void deliver(Handler main, final Call call, final Callback<T> callback, final Response<T> result) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) return;
                if (result.getException() == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onError(result);
                }
                callback.onFinish();
            }
        });
    }
}
