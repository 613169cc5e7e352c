package com.lanbetec.duplicates;

import android.os.Bundle;

/** Stand-in for the ads SDK's source of a default signal set (not rebuilt here). */
public interface ConfigSource {
    Bundle generate();
}
