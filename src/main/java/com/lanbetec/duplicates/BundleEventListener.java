/*
 * Callback contract for receiving a named event together with a bundle of its data.
 */
package com.lanbetec.duplicates;

import android.os.Bundle;

public interface BundleEventListener {

  void onEvent(String eventName, Bundle eventData);
}
