package com.lanbetec.duplicates;

public final class ListenerBinder implements Acceptor {
  public final BindingOwner owner;

  public ListenerBinder(BindingOwner owner) {
    this.owner = owner;
  }

  /**
   * The accepted object must be a ListenerRegistry and owner.target a ListenerTarget, otherwise a
   * ClassCastException is thrown.
   */
  @Override
  public final void accept(Object object) {
    ListenerRegistry registrar = (ListenerRegistry) object;
    registrar.bind((ListenerTarget) owner.target, owner.tag);
  }
}
