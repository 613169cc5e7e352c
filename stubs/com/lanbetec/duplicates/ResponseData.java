package com.lanbetec.duplicates;

/** Stand-in for a library's response data (not served here). */
public class ResponseData {
}
