package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ConnectionError (not rebuilt here). */
public interface ConnectionError {
}
