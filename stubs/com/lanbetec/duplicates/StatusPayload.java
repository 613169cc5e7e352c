package com.lanbetec.duplicates;

/** Stand-in for the sign-in SDK's payload of a failed call (not served here). */
public class StatusPayload {
}
