package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's parcelled auth result (not served here). */
public class ParcelableResult {
    public final ResultHeader header;
    public final ResultBody body;
    public final ResultFooter footer;

    public ParcelableResult(ResultHeader header, ResultBody body, ResultFooter footer) {
        this.header = header;
        this.body = body;
        this.footer = footer;
    }

    public ParcelableResult(SignInResult result) {
        this(null, null, null);
    }
}
