package com.lanbetec.duplicates;

/** Stand-in for the work scheduler's work spec (not served here): its constraints. */
public class WorkDefinition {
    public final Constraints constraints = new Constraints();

    /** The constraints a work spec runs under. */
    public static class Constraints {
        public NetworkRequirement networkType = NetworkRequirement.NOT_REQUIRED;
    }
}
