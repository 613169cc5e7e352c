/*
 * Pairs an int code with a byte array, which is stored as given without copying.
 */
package com.lanbetec.duplicates;

public final class TaggedBytes {
  public final int sizeCode;
  public final byte[] payload;

  public TaggedBytes(int sizeCode, byte[] payload) {
    this.sizeCode = sizeCode;
    this.payload = payload;
  }
}
