package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal ProvidedObject (not rebuilt here). */
public class ProvidedObject {
}
