package com.lanbetec.duplicates;

/** Stand-in for the animation library's value parser (not served here). */
public interface JsonValueParser {
    Object parse(Operand reader, float scale) throws JsonReadException;
}
