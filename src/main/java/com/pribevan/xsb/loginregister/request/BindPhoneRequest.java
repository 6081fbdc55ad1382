package com.pribevan.xsb.loginregister.request;

/**
 * Binds the number to the signed-in account with the code sent to it.
 */
public class BindPhoneRequest {
    public String phone;
    public String captcha;

    public BindPhoneRequest(String phone, String captcha) {
        this.phone = phone;
        this.captcha = captcha;
    }
}
