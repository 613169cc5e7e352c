package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal PayloadBuilder (not rebuilt here). */
public interface PayloadBuilder {
}
