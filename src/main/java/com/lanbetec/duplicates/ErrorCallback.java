/*
 * Ignores success and, on error, reports the throwable under its fixed tag through an
 * ErrorReporter built from the global app id and version.
 */
package com.lanbetec.duplicates;

public final class ErrorCallback implements Callback {
    public final String tag;

    public ErrorCallback(String tag) {
        this.tag = tag;
    }

    @Override
    public final void onSuccess(Object o) {
    }

    @Override
    public final void onError(Throwable th) {
        AppInfo appInfo = GlobalServices.instance.appInfo;
        String tag = this.tag;
        ErrorReporter.create(appInfo.appId, appInfo.appVersion).report(th, tag);
    }
}
