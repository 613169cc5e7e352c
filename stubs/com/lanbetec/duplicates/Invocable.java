package com.lanbetec.duplicates;

import java.util.List;

/** Stand-in for the measurement SDK's callable script value (not served here). */
public interface Invocable {
    ScriptValue call(Scope context, List arguments);
}
