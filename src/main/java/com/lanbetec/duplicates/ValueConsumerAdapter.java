package com.lanbetec.duplicates;

public final class ValueConsumerAdapter implements ValueConsumer  {
    public final AdResponse message;

    public ValueConsumerAdapter(final AdResponse holder) {
        super();
        this.message = holder;
    }

    /**
     * The argument must be a ParcelWriter; any other type throws ClassCastException.
     */
    @Override
    public final void accept(Object obj) {
        ((ParcelWriter) obj).write(this.message);
    }
}
