// Stand-in for OkGo's Response (com.lzy.okgo.model): a small working replacement written from this
// project's callers. Holds the converted body, or the failure and its reason.
package com.lzy.okgo.model;

/**
 * Only the body, message and exception are exposed here, while OkGo's Response also offers code(),
 * headers(), isSuccessful() and the raw response.
 */
public class Response<T> {
    private final T body;
    private final Throwable exception;
    private final okhttp3.Response rawResponse;

    private Response(T body, Throwable exception, okhttp3.Response rawResponse) {
        this.body = body;
        this.exception = exception;
        this.rawResponse = rawResponse;
    }

    public static <T> Response<T> success(T body, okhttp3.Response rawResponse) {
        return new Response<>(body, null, rawResponse);
    }

    public static <T> Response<T> error(Throwable exception, okhttp3.Response rawResponse) {
        return new Response<>(null, exception, rawResponse);
    }

    public T body() {
        return body;
    }

    public String message() {
        if (exception != null) return exception.getMessage();
        return rawResponse == null ? null : rawResponse.message();
    }

    public Throwable getException() {
        return exception;
    }

    @Override
    public String toString() {
        return "Response{code=" + (rawResponse == null ? -1 : rawResponse.code()) + ", message=" + message()
                + ", url=" + (rawResponse == null ? null : rawResponse.request().url())
                + ", exception=" + exception + "}";
    }
}
