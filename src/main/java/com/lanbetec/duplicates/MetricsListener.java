/*
 * Turns player, ad, request, error, mute and visibility callbacks into events on one EventLogger.
 * Plain events go out as integer codes through logEvent; request and ad callbacks also wrap their
 * argument in a log object passed to log. The only mutable state is played, guarded by the
 * instance lock that onPlay and onPause take.
 */
package com.lanbetec.duplicates;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class MetricsListener
    implements PlayerListener,
        RequestEventListener,
        ErrorListener,
        AdEventListener,
        VolumeListener,
        MetadataListener {

  public final EventLogger eventLogger;

  @GuardedBy("this")
  public boolean played;

  /**
   * Every construction logs 2, and also 1101 when an offline module is given; the module itself is
   * not stored.
   */
  public MetricsListener(EventLogger eventLogger, @Nullable NetworkModule offlineModule) {
    this.eventLogger = eventLogger;
    eventLogger.logEvent(2);
    played = false;
    if (offlineModule != null) {
      eventLogger.logEvent(1101);
    }
  }

  @Override
  public final void onRequestEvent(RequestEvent requestEvent) {
    eventLogger.log(new RequestEventLog(requestEvent));
  }

  @Override
  public final void onMuteChanged(boolean mute) {
    // Muting logs 1105 and unmuting logs 1106.
    eventLogger.logEvent(true != mute ? 1106 : 1105);
  }

  @Override
  public final void onAdLoaded(AdInfo ad) {
    // Each ad callback logs both a record built from the ad and a fixed code.
    eventLogger.log(new AdLoadedLog(ad));
    eventLogger.logEvent(1103);
  }

  @Override
  public final synchronized void onPlay() {
    // the first call counts as a start, later calls as resumes
    if (!played) {
      eventLogger.logEvent(7);
      played = true;
    } else {
      eventLogger.logEvent(8);
    }
  }

  @Override
  public final void onAdShown(AdInfo ad) {
    eventLogger.log(new AdShownLog(ad));
    eventLogger.logEvent(1102);
  }

  @Override
  public final void onVisibilityChanged(boolean visible) {
    // Becoming visible logs 1107 and becoming hidden logs 1108.
    eventLogger.logEvent(true != visible ? 1108 : 1107);
  }

  @Override
  public final void onResume() {
    eventLogger.logEvent(1109);
  }

  @Override
  public final synchronized void onPause() {
    eventLogger.logEvent(6);
  }

  @Override
  public final void onPlayEnded() {
    eventLogger.logEvent(3);
  }

  @Override
  public final void onErrorCode(AdResponse errorCodes) {
    // Codes 1 to 7 each map to their own event (for example, 3 logs 5); any other code, including
    // 0 or a negative value, logs 4.
    switch (errorCodes.code) {
      case 1:
        eventLogger.logEvent(101);
        return;
      case 2:
        eventLogger.logEvent(102);
        return;
      case 3:
        eventLogger.logEvent(5);
        return;
      case 4:
        eventLogger.logEvent(103);
        return;
      case 5:
        eventLogger.logEvent(104);
        return;
      case 6:
        eventLogger.logEvent(105);
        return;
      case 7:
        eventLogger.logEvent(106);
        return;
      default:
        eventLogger.logEvent(4);
    }
  }

  @Override
  public final void onAdClicked(AdInfo ad) {
    eventLogger.log(new AdClickedLog(ad));
    eventLogger.logEvent(1104);
  }

  @Override
  public final void onMetadata(MetadataValue metadata) {}
}
