package com.dalsalor.zero.base;

/**
 * Common response envelope: code 0 means success, any other code is a failure whose text is in
 * message.
 */
public class BaseModel {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public boolean isFail() {
        return code != 0;
    }
}
