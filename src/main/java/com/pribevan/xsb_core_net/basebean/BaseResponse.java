package com.pribevan.xsb_core_net.basebean;

/**
 * The app server's reply: code 0 is success, any other code a refusal with its message.
 */
public class BaseResponse<T> {
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 0;
    }
}
