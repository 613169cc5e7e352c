/*
 * Holds one ResponseData in a final field set by the constructor.
 */
package com.lanbetec.duplicates;

public final class ResponseHolder {
  public final ResponseData response;

  public ResponseHolder(ResponseData response) {
    this.response = response;
  }
}
