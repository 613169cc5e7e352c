package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the ads SDK's remote settings binder interface (not rebuilt here). */
public interface SettingsParcel extends IInterface {
}
