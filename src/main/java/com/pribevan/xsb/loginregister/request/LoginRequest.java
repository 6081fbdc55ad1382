package com.pribevan.xsb.loginregister.request;

/**
 * Signs in at the app server with an account of auth_type.
 */
public class LoginRequest {
    public int is_new;
    public String auth_token;
    public String union_id;
    public String auth_type;
    public String auth_uid;
}
