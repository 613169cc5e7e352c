/*
 * Success listener that casts its result to SessionData and calls notifyChanged with the stored
 * store and id; a result of any other type makes the cast throw.
 */
package com.lanbetec.duplicates;

public final class CallbackBinding implements SuccessListener {
  public final SessionStore target;
  public final int id;

  public CallbackBinding(SessionStore target, int id) {
    this.target = target;
    this.id = id;
  }

  @Override
  public final void invoke(Object input) {
    SessionStore target = this.target;
    (((SessionData) input)).notifyChanged(target, id);
  }
}
