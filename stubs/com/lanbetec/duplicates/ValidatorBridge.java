package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's bridge to its validator page (not rebuilt here). */
public class ValidatorBridge {
    public JsChannel channel;
}
