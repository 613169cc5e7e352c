/*
 * Rebuilds a TokenParcelable from a Parcel by walking the fields up to the header's end position.
 * It keeps the string from field 1 and skips every other field.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringHolderCreator implements Parcelable.Creator<TokenParcelable> {
	@Override
	public final TokenParcelable createFromParcel(Parcel parcel) {
		int end = ParcelReader.readHeader(parcel);
		String str = null;

		while (parcel.dataPosition() < end) {
			int position = parcel.readInt();
			// The field id is the low 16 bits of the field header.
			char key = (char) position;

			if (key != 1) {
				ParcelReader.skipField(parcel, position);
			} else {
				// If field 1 appears more than once, the last value wins.
				str = ParcelReader.readString(parcel, position);
			}
		}

		ParcelReader.checkEnd(parcel, end);

		return new TokenParcelable(str);
	}

	@Override
	public final TokenParcelable[] newArray(int size) {
		return new TokenParcelable[size];
	}
}
