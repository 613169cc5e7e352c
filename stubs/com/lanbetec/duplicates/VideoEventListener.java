package com.lanbetec.duplicates;

import java.util.Map;

/** Stand-in for the ads SDK's listener of named video events (not rebuilt here). */
public interface VideoEventListener {

    void onEvent(String name, Map info);
}
