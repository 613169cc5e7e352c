package com.lanbetec.duplicates;

import java.util.function.Consumer;

/** Stand-in for the owner of a dispatch runnable (not served here): it holds the message receiver. */
public class DispatchOwner {
    public Consumer<String> receiver;
}
