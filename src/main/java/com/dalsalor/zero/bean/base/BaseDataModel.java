/*
 * Response envelope with a single data payload, plus factories for results built locally.
 * onSuccess sets code 0, so isSuccess is true. Each onFail variant builds a failure with no data,
 * using code -1 and a null message unless they are given.
 */
package com.dalsalor.zero.bean.base;

import com.dalsalor.zero.base.BaseModel;

/**
 * Response envelope with one data object.
 */
public class BaseDataModel<T> extends BaseModel {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public static <T> BaseDataModel<T> onSuccess(T data) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.setCode(0);
        model.setData(data);
        return model;
    }

    public static <T> BaseDataModel<T> onFail() {
        return onFail(null, -1);
    }

    public static <T> BaseDataModel<T> onFail(String message) {
        return onFail(message, -1);
    }

    public static <T> BaseDataModel<T> onFail(String message, int code) {
        BaseDataModel<T> model = new BaseDataModel<>();
        model.setCode(code);
        model.setMessage(message);
        return model;
    }
}
