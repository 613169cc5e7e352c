package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's handler of page text (not rebuilt here). */
public interface TextHandler {

    void onText(String text);
}
