package com.lanbetec.duplicates;

/** Stand-in for dagger's builder checks, under the name one file gives them (not rebuilt here). */
public class BuilderChecks extends SafeParcels {
}
