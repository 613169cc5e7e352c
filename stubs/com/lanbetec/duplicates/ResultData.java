package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ResultData (not rebuilt here). */
public interface ResultData {
}
