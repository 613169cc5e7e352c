package com.lanbetec.duplicates;

/** Stand-in for the owner a no-op runnable is built with (not served here). */
public class RunnableOwner {
}
