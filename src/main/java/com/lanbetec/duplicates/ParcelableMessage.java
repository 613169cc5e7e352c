package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A simple wrapper around an instance of {@link MessagePayload} such that it can
 * be parcelled.
 */
public final class ParcelableMessage extends ParcelableBase {
	public final MessagePayload message;

	public ParcelableMessage(MessagePayload message) {
		this.message = message;
	}

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		// Fields are written between beginHeader and finishHeader, which takes the returned
		// position. The message is written as field 1.
		int headerPosition = CommonUtils.beginHeader(dest, SafeParcels.OBJECT_HEADER);
		CommonUtils.writeParcelable(dest, 1, this.message, flags, false);
		CommonUtils.finishHeader(dest, headerPosition);
	}

	public static final Parcelable.Creator<ParcelableMessage> CREATOR = new WrapperCreator();
}
