package com.lanbetec.duplicates;

/** Stand-in for a library's request options (not served here; the app's RequestOptions is another class). */
public class RequestParams {
}
