/*
 * Extends the common reply with the signed-in account, its session and a download link.
 */
package com.pribevan.xsb.loginregister.response;

import com.pribevan.xsb_core_net.basebean.Account;
import com.pribevan.xsb_core_net.basebean.BaseResponse;

/**
 * The app server's sign-in reply.
 */
public class LoginResponse extends BaseResponse<Object> {
    public Account account;
    public String session;
    public String download_link;
}
