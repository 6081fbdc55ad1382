package com.pribevan.xsb_core_net.basebean;

/**
 * The signed-in account as the app server sends it.
 */
public class Account {
    public String id;
    public String nick_name;
    public String mobile;
    public String download_link;
}
