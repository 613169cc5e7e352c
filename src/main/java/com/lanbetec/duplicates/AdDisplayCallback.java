/*
 * Runs once a message send finishes, whatever its outcome: it moves the held ad listener onto the
 * viewer's native ad, then hands the pending result to its listener.
 */
package com.lanbetec.duplicates;

public final class AdDisplayCallback implements  MessageSender {
    public final AdDataHolder adDataHolder;
    public final DataSourceConfig adViewer;
    public final PendingDelivery listener;

    @Override
    public final void onResult(boolean isSucess) {
        AdDataHolder adDataHolder = this.adDataHolder;
        DataSourceConfig adViewer = this.adViewer;
        PendingDelivery listener = this.listener;

        // Both the stored listener and the native ad may be absent, and the listener is attached
        // only when both are non-null.
        if (adDataHolder.data.adListener != null && adViewer.getNativeAd() != null) {
            adViewer.getNativeAd().setAdListener(adDataHolder.data.adListener);
        }

        // Delivery happens in every case, whatever isSucess says and whether or not a listener was
        // attached.
        listener.deliver(listener.result);
    }

    public AdDisplayCallback(AdDataHolder adDataHolder, DataSourceConfig adViewer, PendingDelivery listener) {
        this.adDataHolder = adDataHolder;
        this.adViewer = adViewer;
        this.listener = listener;
    }
}
