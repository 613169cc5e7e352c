package com.lanbetec.duplicates;

/** Stand-in for a library's result value (not served here). */
public class ResultValue {
}
