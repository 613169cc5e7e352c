package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the measurement SDK's script scope (not served here): its variables, and a value evaluates to itself. */
public class Scope {
    public final Scope parent;
    public final Map<String, ScriptValue> variables = new HashMap<>();

    public Scope(Scope parent) {
        this.parent = parent;
    }

    public Scope createChild() {
        return new Scope(this);
    }

    public void declare(String name, ScriptValue value) {
        variables.put(name, value);
    }

    public ScriptValue evaluate(ScriptValue value) {
        return value;
    }
}
