package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's video player holder type (not rebuilt here). */
public interface PlayerHolder {
}
