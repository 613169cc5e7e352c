package com.lanbetec.duplicates;

import android.os.IInterface;

/** Stand-in for the ads SDK's client API binder interface (not rebuilt here). */
public interface IClientApi extends IInterface {
}
