package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ExceptionClassifier (not rebuilt here). */
public interface ExceptionClassifier {
}
