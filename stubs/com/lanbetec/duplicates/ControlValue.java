package com.lanbetec.duplicates;

/** Stand-in for the measurement SDK's script control value, such as break or continue (not served here). */
public class ControlValue extends ScriptValue {

    public ControlValue(String text) {
        super(text);
    }
}
