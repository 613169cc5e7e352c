/*
 * Deferred task that, when executed, asks the host's service to clear a conditional user property
 * using the name, origin and parameters captured at construction. The service is read at execution
 * time, not at construction, and if it is null by then, requireNonNull throws a
 * NullPointerException.
 */
package com.lanbetec.duplicates;

import android.os.Bundle;

import java.util.Objects;

public final class ClearUserPropertyTask extends ScreenTrackerBase {
  public final String name;
  public final String origin;
  public final Bundle params;
  public final TrackerHost session;

  public ClearUserPropertyTask(TrackerHost session, String name, String origin, Bundle params) {
    super(session, true);
    this.session = session;
    this.name = name;
    this.origin = origin;
    this.params = params;
  }

  @Override
  public final void execute() {

    ScreenNameProvider screenNameProvider = this.session.service;
    Objects.requireNonNull(screenNameProvider, "null reference");

    screenNameProvider.clearConditionalUserProperty(this.name, this.origin, this.params);
  }
}
