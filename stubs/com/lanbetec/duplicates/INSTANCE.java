package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal INSTANCE (not rebuilt here). */
public class INSTANCE {

    public static ProtoSchema schemaFor(Class type) {
        return null; // GEN-BODY
    }
}
