package com.lanbetec.duplicates;

import android.app.Application;

/** Stand-in for an SDK's start-up hook (not rebuilt here): installing it does nothing. */
public class AppSetup {

    public static void install(Application application) {
    }
}
