package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's script function base (not served here): a named value. */
public abstract class BaseFunction extends ScriptValue {
    public final String name;

    public BaseFunction(String name) {
        super(name);
        this.name = name;
    }
}
