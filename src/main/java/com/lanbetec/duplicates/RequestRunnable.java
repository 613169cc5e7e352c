/*
 * Runs a deferred trigger: when the UNWRAP_ENABLED ads flag and the shared FeatureState are both
 * on, it unwraps the stored IObjectWrapper and calls trigger if the result is a WrappedTarget.
 */
package com.lanbetec.duplicates;

public final class RequestRunnable implements Runnable {
    public final IObjectWrapper wrapper;

    public RequestRunnable(IObjectWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        IObjectWrapper wrapper = this.wrapper;
        RegistryComponent component = ServiceRegistry.instance.component;
        if (((Boolean) AdsSettings.instance.flags.getValue(AdsFlags.UNWRAP_ENABLED)).booleanValue() && FeatureState.instance.enabled) {
            Object unwrapped = ObjectWrapper.unwrap(wrapper);
            if (unwrapped instanceof WrappedTarget) {
                ((WrappedTarget) unwrapped).trigger();
            }
        }
    }
}
