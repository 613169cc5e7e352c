package com.lanbetec.duplicates;

import android.graphics.PointF;

/** Stand-in for the animation library's JSON value helpers (not served here). */
public final class OperandMath {

    /** A number, or the first number of an array. */
    public static float asNumber(Operand reader) throws JsonReadException {
        if (reader.peek() == Operand.Token.BEGIN_ARRAY) {
            reader.beginArray();
            float value = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
            return value;
        }
        return (float) reader.nextDouble();
    }

    /** A point from [x, y] or {"x": x, "y": y}, scaled. */
    public static PointF parseVector(Operand reader, float scale) throws JsonReadException {
        float x = 0f;
        float y = 0f;
        if (reader.peek() == Operand.Token.BEGIN_ARRAY) {
            reader.beginArray();
            x = (float) reader.nextDouble();
            y = (float) reader.nextDouble();
            while (reader.hasNext()) {
                reader.skipValue();
            }
            reader.endArray();
        } else {
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (name.equals("x")) {
                    x = (float) reader.nextDouble();
                } else if (name.equals("y")) {
                    y = (float) reader.nextDouble();
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
        }
        return new PointF(x * scale, y * scale);
    }
}
