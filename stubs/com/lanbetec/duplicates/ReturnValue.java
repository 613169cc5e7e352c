package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's script return (not served here): the value returned. */
public class ReturnValue extends ScriptValue {
    public final ScriptValue value;

    public ReturnValue(ScriptValue value) {
        super("return");
        this.value = value;
    }
}
