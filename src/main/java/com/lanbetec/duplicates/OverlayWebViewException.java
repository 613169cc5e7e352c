package com.lanbetec.duplicates;

/** Thrown when an overlay webview could not be obtained. */
public final class OverlayWebViewException extends Exception {

  public OverlayWebViewException(String message) {
    super(message);
  }

  public OverlayWebViewException(Throwable cause) {
    super("Could not obtain webview for the overlay.", cause);
  }
}
