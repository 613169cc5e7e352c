package com.lanbetec.duplicates;

import android.content.pm.PackageInfo;

/** Stand-in for the ads SDK's provider of the app's package info (not rebuilt here). */
public class PackageInfoProvider implements Provider2 {
    public PackageInfo info;

    @Override
    public Object get() {
        return info;
    }
}
