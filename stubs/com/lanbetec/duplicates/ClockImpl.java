package com.lanbetec.duplicates;

import android.os.Bundle;

/** Stand-in for the ads SDK's default signals when collection is off (not rebuilt here): none. */
public class ClockImpl implements ConfigSource {

    @Override
    public Bundle generate() {
        return new Bundle();
    }
}
