/*
 * Transform that returns its argument unchanged but first refreshes the owner when the enabled
 * feature flag reads true; the flag value is cast to Boolean and unboxed.
 */
package com.lanbetec.duplicates;

public final class OwnerApplyFunction implements ValueTransform {
    public final TaskOwner owner;

    public OwnerApplyFunction(TaskOwner owner) {
        this.owner = owner;
    }

    @Override // com.lanbetec.duplicates.ValueTransform
    public final Object apply(Object obj) {
        TaskOwner taskOwner = this.owner;
        if (((Boolean) FeatureFlags.enabledFlag.value()).booleanValue()) {
            taskOwner.refresh();
        }
        return obj;
    }
}
