/*
 * ListenerAction that hands its stored AdResponse to each accepted object, which must be a
 * ResponseWriter.
 */
package com.lanbetec.duplicates;

public final class ValueConsumerAdapter implements ListenerAction  {
    public final AdResponse message;

    public ValueConsumerAdapter(final AdResponse holder) {
        super();
        this.message = holder;
    }

    @Override
    public final void accept(Object obj) {
        ((ResponseWriter) obj).write(this.message);
    }
}
