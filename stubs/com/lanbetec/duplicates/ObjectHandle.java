package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ObjectHandle (not rebuilt here). */
public interface ObjectHandle {
}
