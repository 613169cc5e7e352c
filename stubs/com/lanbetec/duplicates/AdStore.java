package com.lanbetec.duplicates;

/** Stand-in for the ads SDK's store of ad configurations (not rebuilt here). */
public interface AdStore extends AdConfigSource {
}
