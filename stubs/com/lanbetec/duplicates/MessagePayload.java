package com.lanbetec.duplicates;

import android.os.Parcelable;

/** Stand-in for play-services' parcelable payload of a message (not rebuilt here). */
public interface MessagePayload extends Parcelable {
}
