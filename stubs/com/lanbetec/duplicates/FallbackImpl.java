package com.lanbetec.duplicates;

import android.os.Bundle;

/** Stand-in for the ads SDK's fallback signals (not rebuilt here): none. */
public class FallbackImpl implements ConfigSource {

    @Override
    public Bundle generate() {
        return new Bundle();
    }
}
