package com.dalsalor.zero.base;

/**
 * Receives the error text of a failed request.
 */
public interface OnError<T> {
    void showErrorMsg(T msg);
}
