package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the ads SDK's set factory (not rebuilt here): get() gathers the value of each item
 * provider and every value of each collection provider.
 */
public class ListProvider implements Provider2 {
    public final List items;
    public final List sources;

    public ListProvider(List items, List sources) {
        this.items = items;
        this.sources = sources;
    }

    @Override
    public Object get() {
        List<Object> values = new ArrayList<>();
        for (Object item : items) {
            values.add(((Provider3) item).get());
        }
        for (Object source : sources) {
            values.addAll((Collection) ((Provider3) source).get());
        }
        return values;
    }
}
