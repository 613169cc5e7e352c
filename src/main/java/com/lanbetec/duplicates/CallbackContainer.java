/*
 * Declares an empty nested Callback interface with no methods.
 */
package com.lanbetec.duplicates;

public interface CallbackContainer {

    interface Callback {
    }
}
