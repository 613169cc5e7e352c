package com.lanbetec.duplicates;

/** Holds an instance of {@link ViewModelState}. */
public final class ViewModelHolder {
  public final ViewModelState model;

  public ViewModelHolder(ViewModelState g) {
    this.model = g;
  }
}
