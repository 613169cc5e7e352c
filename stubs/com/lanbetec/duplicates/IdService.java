package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal IdService (not rebuilt here). */
public interface IdService {

    String getId();
}
