// Stand-in for the UMeng social sign-in tools: the platforms a user can sign in with.
package com.pribevan.umeng_tools.common;

public enum PlatformType {
    WEIXIN("微信"),
    QQ("QQ"),
    SINA("微博");

    private final String name;

    PlatformType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
