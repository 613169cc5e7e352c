package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ClientInfo (not rebuilt here). */
public interface ClientInfo {
}
