package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's base of auth calls (not served here): the state a call runs with. */
public abstract class BaseAuthCall {
    public final int type;
    public Object client;
    public String token;
    public AuthUser user;
    public Object callback;
    public int callbackId;
    public int requestId;
    public boolean completed;
    public AuthResultHandler taskSource;

    public BaseAuthCall(int type) {
        this.type = type;
    }

    public abstract void completeAuthentication();

    public abstract void startAuthentication(Connection connection, Transport transport);

    public abstract String getOperationName();
}
