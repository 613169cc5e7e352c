package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal LoadFlowCallback (not rebuilt here). */
public interface LoadFlowCallback {
}
