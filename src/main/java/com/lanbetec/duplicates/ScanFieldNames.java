/*
 * Holds one shared constant built by Operand.Option.of from five short strings.
 */
package com.lanbetec.duplicates;

public class ScanFieldNames {
    public static final Operand.Option jsonNames = Operand.Option.of(
            "nm",
            "p",
            "s",
            "hd",
            "d"
    );
}
