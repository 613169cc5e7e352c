/*
 * Holder that carries one final ResultPayload reference.
 */
package com.lanbetec.duplicates;

public final class ResultHolder {
  public final ResultPayload value;

  public ResultHolder(ResultPayload value) {
    this.value = value;
  }
}
