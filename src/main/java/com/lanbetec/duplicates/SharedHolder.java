/*
 * Holds one lazily created SharedValue: getInstance builds it on the first call, passing this
 * holder, and returns that same object afterwards. All SharedHolder instances compare equal and
 * share one fixed hash code.
 */
package com.lanbetec.duplicates;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();
    public SharedValue instance;

    public final SharedValue getInstance() {
        if (this.instance == null) {
            this.instance = new SharedValue(this);
        }
        return this.instance;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SharedHolder.class != obj.getClass()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 486696559;
    }
}
