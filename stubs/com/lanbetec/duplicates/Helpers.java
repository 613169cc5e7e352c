package com.lanbetec.duplicates;

/** Stand-in for play-services' safe-parcel reader and dagger's checks, under the name some files give them (not rebuilt here). */
public class Helpers extends SafeParcels {
}
