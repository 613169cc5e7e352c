package com.lanbetec.duplicates;

import java.util.Map;

/** Stand-in for the ads SDK's ad view that video events are dispatched to (not rebuilt here). */
public interface DataSourceImpl {

    void dispatchEvent(String name, Map data);
}
