package com.lanbetec.duplicates;

/**
 * The twelve keys of the PIN keypad, as PackPinKeyboardView passes them to the entry view. The
 * digits come first and in order, so a digit key's ordinal is its digit.
 */
public enum PinButton {
    PINBUTTON_0,
    PINBUTTON_1,
    PINBUTTON_2,
    PINBUTTON_3,
    PINBUTTON_4,
    PINBUTTON_5,
    PINBUTTON_6,
    PINBUTTON_7,
    PINBUTTON_8,
    PINBUTTON_9,
    PINBUTTON_DOT,
    PINBUTTON_DELETE
}
