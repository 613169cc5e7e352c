/*
 * Parcelable that adds a language and a label to the token kept by ParcelBase, with value equality
 * over all three. The Parcel constructor reads token, language and label in the same order that
 * writeToParcel writes them, so the two must change together.
 */
package com.lanbetec.duplicates;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledParcelable extends ParcelBase {

  public static final Parcelable.Creator<LabeledParcelable> CREATOR = new LabeledParcelableCreator();

  public final String language;
  public final String label;

  public LabeledParcelable(String text, String label) {
    super(text);
    this.label = label;
    // Instances built from text and a label always have a null language.
    this.language = null;
  }

  public LabeledParcelable(Parcel parcel) {
    super(parcel.readString());
    this.language = parcel.readString();
    this.label = parcel.readString();
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || LabeledParcelable.class != object.getClass()) {
      return false;
    }

    LabeledParcelable other = (LabeledParcelable) object;
    return token.equals(other.token)
      && Equality.equal(language, other.language)
      && Equality.equal(label, other.label);
  }

  @Override
  public final int hashCode() {
    // Combines the token through mixHash, then folds in language and label with a multiplier of
    // 31; a null field contributes 0.
    int result = HashHelper.mixHash(token, 527, 31);
    result = (result + (language != null ? language.hashCode() : 0)) * 31;
    return result + (label != null ? label.hashCode() : 0);
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    dest.writeString(token);
    dest.writeString(language);
    dest.writeString(label);
  }
}
