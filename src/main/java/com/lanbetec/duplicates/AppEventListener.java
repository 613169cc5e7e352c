/*
 * Callback contract that gets a ready string and named events with string parameters and extras.
 */
package com.lanbetec.duplicates;

import android.os.Bundle;
import android.os.IInterface;

public interface AppEventListener extends IInterface {
    void onReady(String str);

    void logEvent(String name, String params, Bundle extras);
}
