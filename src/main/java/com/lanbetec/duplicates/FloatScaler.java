/*
 * Reads the operand as a number through OperandMath and returns it multiplied by scale; INSTANCE
 * is a shared instance.
 */
package com.lanbetec.duplicates;

public class FloatScaler implements JsonValueParser {
    @Override
    public Object parse(Operand operand, float scale) throws JsonReadException {
        return OperandMath.asNumber(operand) * scale;
    }

    public static final FloatScaler INSTANCE = new FloatScaler();
}
