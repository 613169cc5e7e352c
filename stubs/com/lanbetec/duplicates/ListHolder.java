package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ListHolder (not rebuilt here). */
public class ListHolder {
}
