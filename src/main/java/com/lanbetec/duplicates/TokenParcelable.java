/*
 * Holds one token string and writes it to a Parcel as field 1 inside an object header; the
 * StringHolderCreator in CREATOR reads it back.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public class TokenParcelable extends ParcelableBase {

  public static final Parcelable.Creator<TokenParcelable> CREATOR = new StringHolderCreator();
  public final String token;

  public TokenParcelable(String text) {
    Preconditions.checkNotEmpty(text);
    token = text;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // writeHeader returns the header's start position, which finishHeader needs to close the
    // header after the field is written.
    int headerStart = Preconditions.writeHeader(dest, SafeParcels.OBJECT_HEADER);
    Preconditions.writeString(dest, 1, token, false);
    Preconditions.finishHeader(dest, headerStart);
  }
}
