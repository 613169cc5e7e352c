/*
 * Binder interface listing control calls such as pause, seek and stop, along with registration of
 * a ServiceListener.
 */
package com.lanbetec.duplicates;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
    void close();

    void finish();

    void pause();

    void release();

    void reset();

    void stop();

    void seek(int i);

    void setListener(ServiceListener listener);
}
