/*
 * Callback interface whose single method receives a Payload.
 */
package com.lanbetec.duplicates;

public interface ChecksumCallback {
    void accept(Payload payload);
}
