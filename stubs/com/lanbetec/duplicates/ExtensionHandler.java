package com.lanbetec.duplicates;

/** Stand-in for the protocol-buffer runtime's ExtensionHandler (not rebuilt here). */
public interface ExtensionHandler {
}
