/*
 * Returns a new Settings2 built from three fixed integer values on each call.
 */
package com.lanbetec.duplicates;

public final class DefaultSettingsSupplier  implements Provider2 {
    @Override
    public final Object get() {
        return new Settings2(15, 16, 1005);
    }
}
