// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk, NIM 8.x/9.x API; not served): part of the
// in-process IM replacement, see NimStore.java.
package com.netease.nimlib.sdk.standin;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * The answer to one request. The store answers at once; the callback is called on the main looper, as
 * the SDK calls it, once both the answer and the callback are there. An aborted request calls nothing.
 */
public final class NimFuture<T> implements AbortableFuture<T> {
    private static final int PENDING = 0, SUCCESS = 1, FAILED = 2, EXCEPTION = 3;

    private int state = PENDING;
    private T result;
    private int code;
    private Throwable exception;
    private RequestCallback<T> callback;
    private boolean aborted;
    private boolean delivered;

    public static <T> NimFuture<T> success(T result) {
        NimFuture<T> f = new NimFuture<>();
        f.state = SUCCESS;
        f.result = result;
        return f;
    }

    public static <T> NimFuture<T> failed(int code) {
        NimFuture<T> f = new NimFuture<>();
        f.state = FAILED;
        f.code = code;
        return f;
    }

    public static <T> NimFuture<T> exception(Throwable t) {
        NimFuture<T> f = new NimFuture<>();
        f.state = EXCEPTION;
        f.exception = t;
        return f;
    }

    @Override
    public synchronized void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        if (callback != null && state != PENDING) {
            new Handler(Looper.getMainLooper()).post(this::deliver);
        }
    }

    @Override
    public synchronized boolean abort() {
        if (delivered) return false;
        aborted = true;
        return true;
    }

    private void deliver() {
        RequestCallback<T> cb;
        synchronized (this) {
            if (aborted || delivered || callback == null) return;
            delivered = true;
            cb = callback;
        }
        switch (state) {
            case SUCCESS:
                cb.onSuccess(result);
                break;
            case FAILED:
                cb.onFailed(code);
                break;
            default:
                cb.onException(exception);
                break;
        }
    }
}
