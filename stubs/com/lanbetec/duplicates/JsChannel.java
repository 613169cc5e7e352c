package com.lanbetec.duplicates;

import java.util.Map;

/** Stand-in for the ads SDK's channel of messages to a page's JavaScript (not rebuilt here). */
public interface JsChannel {

    void send(String name, Map data);
}
