package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's script value (not served here): a value with its text form. */
public class ScriptValue {
    public static final ScriptValue UNDEFINED = new ScriptValue("undefined");

    public final String text;

    public ScriptValue(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }

    public ScriptValue copy() {
        return this;
    }
}
