package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClientContext (not rebuilt here). */
public interface ClientContext {
}
