package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's source of ad configurations (not rebuilt here). */
public interface AdConfigSource {
}
