/*
 * A builder that starts from BuiltMessage's default instance.
 */
package com.lanbetec.duplicates;

public final class DefaultInstance extends ProtoBuilder implements Source {
  public DefaultInstance() {
    super(BuiltMessage.getDefaultInstance());
  }
}
