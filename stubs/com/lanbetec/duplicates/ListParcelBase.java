package com.lanbetec.duplicates;

/** Stand-in for play-services' base of a safe parcelable, under the name some files give it (not rebuilt here). */
public abstract class ListParcelBase extends ParcelableBase {
}
