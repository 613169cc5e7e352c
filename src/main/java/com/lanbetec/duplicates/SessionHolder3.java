/*
 * closeSession reads client once into a local, so the null check and later use see the same
 * reference. Under the model's lock it sets state to 1 and releases it; it does nothing when
 * client is null.
 */
package com.lanbetec.duplicates;

public final class SessionHolder3 {
  public ViewModelHolder client = null;

  public final void closeSession() {
    final ViewModelHolder response = client;
    if (response != null) {
      final ViewModelState h = response.model;
      synchronized (h) {
        h.state = 1;
        h.release();
      }
    }
  }
}
