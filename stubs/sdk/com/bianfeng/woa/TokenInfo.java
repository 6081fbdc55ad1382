// Stand-in for the Bianfeng WOA account SDK: the session of the last sign-in or registration.
package com.bianfeng.woa;

public class TokenInfo {

    private final String sessionId;

    TokenInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
