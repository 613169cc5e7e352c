package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ValueHolder (not rebuilt here). */
public interface ValueHolder {
}
