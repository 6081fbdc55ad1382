package com.pribevan.xsb.loginregister.request;

/**
 * Asks the app server to send a code to the number.
 */
public class SendValidateCodeRequest {
    public String phone;

    public SendValidateCodeRequest(String phone) {
        this.phone = phone;
    }
}
