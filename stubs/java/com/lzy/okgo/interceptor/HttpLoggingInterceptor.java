// Stand-in for OkGo's HttpLoggingInterceptor (com.lzy.okgo.interceptor): a small working
// replacement written from this project's callers. An okhttp interceptor that logs each call to a
// java.util.logging Logger named by the tag, as much as the print level asks for.
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

public class HttpLoggingInterceptor implements Interceptor {
    public enum Level { NONE, BASIC, HEADERS, BODY }

    private static final long MAX_BODY = 64 * 1024;

    private final Logger logger;
    private volatile Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        if (level == null) throw new NullPointerException("printLevel == null");
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    private void log(String msg) {
        logger.log(colorLevel, msg);
    }

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Level level = printLevel;
        Request request = chain.request();
        if (level == Level.NONE) return chain.proceed(request);
        boolean headers = level == Level.HEADERS || level == Level.BODY;
        boolean body = level == Level.BODY;

        log("--> " + request.method() + " " + request.url());
        if (headers && request.headers().size() > 0) log(request.headers().toString());
        RequestBody rb = request.body();
        if (body && rb != null) {
            if (rb instanceof MultipartBody || rb.contentLength() > MAX_BODY) {
                log("(" + rb.contentType() + ", " + rb.contentLength() + " bytes)");
            } else {
                Buffer buffer = new Buffer();
                rb.writeTo(buffer);
                log(buffer.readUtf8());
            }
        }

        long start = System.nanoTime();
        okhttp3.Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long ms = (System.nanoTime() - start) / 1000000;
        log("<-- " + response.code() + " " + response.message() + " " + response.request().url() + " (" + ms + "ms)");
        if (headers) log(response.headers().toString());
        // Only the first 64 KiB of the response body is logged here, read through peekBody so that
        // the caller still gets the whole body, whereas OkGo's interceptor reads the body in full.
        if (body) log(response.peekBody(MAX_BODY).string());
        return response;
    }
}
