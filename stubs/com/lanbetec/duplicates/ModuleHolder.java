package com.lanbetec.duplicates;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Stand-in for the component runtime's registry (not served here): providers by type, and sets by type. */
public class ModuleHolder {
    public final Map<Class<?>, ValueProvider<?>> providers = new HashMap<>();
    public final Map<Class<?>, Set<Object>> sets = new HashMap<>();

    public <T> T get(Class<T> type) {
        ValueProvider<?> provider = providers.get(type);
        return provider == null ? null : type.cast(provider.get());
    }

    @SuppressWarnings("unchecked")
    public <T> Set<T> getSet(Class<T> type) {
        Set<Object> set = sets.get(type);
        return set == null ? new HashSet<T>() : (Set<T>) new HashSet<>(set);
    }
}
