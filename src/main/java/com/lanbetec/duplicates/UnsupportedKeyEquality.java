package com.lanbetec.duplicates;

public final class UnsupportedKeyEquality implements ApiDescriptor.Options {
  // instances are never meant to be compared or hashed
  @Override public final boolean equals(Object obj) {
    throw null;
  }

  @Override public final int hashCode() {
    throw null;
  }
}
