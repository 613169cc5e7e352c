/*
 * Listener action that hands the stored AdResponse to the ResponseHandler passed to accept; any
 * other argument type throws ClassCastException.
 */
package com.lanbetec.duplicates;

public final class ValueConsumer2 implements ListenerAction {
    public final AdResponse listener;

    public ValueConsumer2(AdResponse listener) {
        this.listener = listener;
    }

    @Override
    public final void accept(Object object) {
        AdResponse adResponse =
                listener;
        ((ResponseHandler) object).handle(adResponse);
    }
}
