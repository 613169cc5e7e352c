package com.lanbetec.duplicates;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

/**
 * A signal task that reads two stored values, passes them to a reflective
 * call and writes the results back into the map and the signal builder.
 */
public final class TimingCalculator extends SignalTaskBase {
    public final Map values;
    public final View view;

    public TimingCalculator(SignalContext context, SignalSettings settings, int signalLenBits, Map values, View view) {
        super(context,
                "RKC3mFMqGi7xOgQ7s39JMoZe9bnzGCFipcdUUf0vlgHDkBg7SvMkVmBGpwLs06ia",
                "8Xm5xfQSRg+gZZYERSG40YNDZfvUpBT6fDpeZ2VoxwR=",
                settings, signalLenBits, 85);
        this.values = values;
        this.view = view;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        // Static reflective call taking the stored values under keys 1 and 2 (Long.MIN_VALUE when
        // unset), the context handle and the view; the result needs at least four entries.
        long[] result = (long[])method.invoke(null, new long[] { getTimestamp(1),
                        getTimestamp(2) }, this.signalContext.handle, this.view);

        // Even indexes go into the signal builder, and odd indexes replace the stored values for
        // the next call.
        long touchX = result[0];
        values.put(1, result[1]);

        long touchY = result[2];
        values.put(2, result[3]);

        synchronized (this.builder) {
            SignalBuilder builder = this.builder;
            // Before each setter, a built builder is copied first, so a message already built is
            // never changed.
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            SignalMessage.setTouchX((SignalMessage) builder.instance, touchX);
            builder = this.builder;
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            SignalMessage.setTouchY((SignalMessage) builder.instance, touchY);
        }
    }

    /**
     * Returns the value stored under the key, or Long.MIN_VALUE if unset.
     */
    public final long getTimestamp(int index) {
        if (values.containsKey(index)) {
            // Stored values must be Long; any other type fails the cast.
            return (Long) values.get(index);
        }
        return Long.MIN_VALUE;
    }
}
