package com.lanbetec.duplicates;

/** Stand-in for the ads measurement proxy (not served here): analytics records nothing, so it has no ids or screens. */
public class MeasurementProxy extends AppMeasurementProxyStub {
    public final MeasurementClient delegate;

    public MeasurementProxy(MeasurementClient delegate) {
        this.delegate = delegate;
    }

    public String getAppInstanceId() {
        return null;
    }

    public String getGmpAppId() {
        return delegate.tracker.appId;
    }

    public void registerListener(IObjectWrapper listener, String type, String name) {
    }

    public String getCurrentScreenId() {
        return null;
    }

    public String getCurrentScreenName() {
        return null;
    }
}
