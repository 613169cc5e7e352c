package com.lanbetec.duplicates;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the ads SDK's request utilities (not rebuilt here): it keeps the rejected ad unit ids. */
public class RequestUtils {
    public final Set<String> rejectedAdUnitIds = new HashSet<>();

    public boolean isRejected(String adUnitId) {
        return rejectedAdUnitIds.contains(adUnitId);
    }
}
