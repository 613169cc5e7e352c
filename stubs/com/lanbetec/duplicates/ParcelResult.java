/*
 * Holds the ad request's fields as public finals set once by the constructor, in its argument
 * order; the class implements no Parcelable, so it has no parcel reading or writing of its own.
 */
package com.lanbetec.duplicates;

import android.location.Location;
import android.os.Bundle;

import java.util.List;

/** Stand-in for the ads SDK's parcelled ad request (not rebuilt here): it holds the fields its creator reads. */
public class ParcelResult {
    public final int end;
    public final long expirationTimestamp;
    public final Bundle value;
    public final int status;
    public final List<String> trustedApps;
    public final boolean needsPinning;
    public final int sequence;
    public final boolean isPino;
    public final String packageName;
    public final PlaceInfo placeInfo;
    public final Location location;
    public final String userToken;
    public final Bundle userInfo;
    public final Bundle metadata;
    public final List<String> sessionTokens;
    public final String relayId;
    public final String pushToken;
    public final boolean highPriority;
    public final ProxyParcel proxyParcel;
    public final int categoryInt;
    public final String locationTag;
    public final List<String> tagList;
    public final int priorityLevel;
    public final String displayName;

    public ParcelResult(int end, long expirationTimestamp, Bundle value, int status, List<String> trustedApps, boolean needsPinning, int sequence, boolean isPino, String packageName, PlaceInfo placeInfo, Location location, String userToken, Bundle userInfo, Bundle metadata, List<String> sessionTokens, String relayId, String pushToken, boolean highPriority, ProxyParcel proxyParcel, int categoryInt, String locationTag, List<String> tagList, int priorityLevel, String displayName) {
        this.end = end;
        this.expirationTimestamp = expirationTimestamp;
        this.value = value;
        this.status = status;
        this.trustedApps = trustedApps;
        this.needsPinning = needsPinning;
        this.sequence = sequence;
        this.isPino = isPino;
        this.packageName = packageName;
        this.placeInfo = placeInfo;
        this.location = location;
        this.userToken = userToken;
        this.userInfo = userInfo;
        this.metadata = metadata;
        this.sessionTokens = sessionTokens;
        this.relayId = relayId;
        this.pushToken = pushToken;
        this.highPriority = highPriority;
        this.proxyParcel = proxyParcel;
        this.categoryInt = categoryInt;
        this.locationTag = locationTag;
        this.tagList = tagList;
        this.priorityLevel = priorityLevel;
        this.displayName = displayName;
    }
}
