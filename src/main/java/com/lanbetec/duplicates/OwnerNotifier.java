/*
 * Runnable that, when run, updates the owner's renderer if one is set, reading the field at run
 * time.
 */
package com.lanbetec.duplicates;

public final class OwnerNotifier implements Runnable {
  public final RendererOwner owner;

  public OwnerNotifier(RendererOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
    Renderer r = owner.renderer;
    if (r != null) {
      ((DefaultRenderer) r).update();
    }
  }
}
