/*
 * Holds one ResultValue in a final field set by the constructor.
 */
package com.lanbetec.duplicates;

public final class ResultHolder2 {
  public final ResultValue inner;

  public ResultHolder2(ResultValue inner) {
    this.inner = inner;
  }
}
