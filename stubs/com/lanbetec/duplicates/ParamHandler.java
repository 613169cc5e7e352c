package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ParamHandler (not rebuilt here). */
public interface ParamHandler {

    void handleParams(java.util.Map map, java.util.List list1, String text2);
}
