package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal AdResponse (not rebuilt here). */
public class AdResponse {
    public int code;

    public AdResponse(int a, String text1, String text2, AdResponse adResponse3, Object e) {
    }

    public AdResponse(int a, String text1, String text2, Object d, Object e) {
    }

    public AdPayload getPayload() {
        return null; // GEN-BODY
    }

    public ResultData getResult() {
        return null; // GEN-BODY
    }
}
