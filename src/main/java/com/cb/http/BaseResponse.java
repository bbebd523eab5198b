package com.cb.http;

/** The backend's reply envelope: code 0 is success, msg tells why not, data is the payload. */
public class BaseResponse<T> {
    public int code;
    public String msg;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }

    public T getData() {
        return data;
    }

    public String getErrorMsg() {
        return msg;
    }
}
