package com.lanbetec.duplicates;

/** Stand-in for the network library's description of a request (not served here). */
public class RequestSpec {
}
