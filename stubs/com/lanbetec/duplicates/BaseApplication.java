package com.lanbetec.duplicates;

import android.app.Application;

/** Stand-in for the multidex application base (not needed on this host): a plain Application. */
public class BaseApplication extends Application {
}
