/*
 * Reads a point from the reader and scales its coordinates by f. Arrays and objects are handed to
 * OperandMath.parseVector, and any token that is not one of those or a number throws
 * IllegalArgumentException.
 */
package com.lanbetec.duplicates;

import android.graphics.PointF;

public class PointFParser implements JsonValueParser {
 public static final PointFParser INSTANCE = new PointFParser();

 @Override
 public Object parse(Operand reader, float f) throws JsonReadException {
  Operand.Token peek = reader.peek();
  if (peek == Operand.Token.BEGIN_ARRAY) {
   return OperandMath.parseVector(reader,f);
  } else if (peek == Operand.Token.BEGIN_OBJECT) {
   return OperandMath.parseVector(reader, f);
  } else if (peek == Operand.Token.NUMBER) {
   // Reads two numbers in a row, then skips the values left at this level; for example, 2 and 3
   // with f 1.5 give (3, 4.5).
   PointF pointF = new PointF((float) reader.nextDouble() * f, (float) reader.nextDouble() * f);
    while (reader.hasNext()) {
    reader.skipValue();
   }
   return pointF;
  } else {
   throw new IllegalArgumentException("Cannot convert json to point. Next token is " + peek);
  }
 }
}
