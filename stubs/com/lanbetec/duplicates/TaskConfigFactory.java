package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal TaskConfigFactory (not rebuilt here). */
public interface TaskConfigFactory {

    TaskConfig get();
}
