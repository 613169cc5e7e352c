/*
 * Generic one-method interface that yields a value of type T.
 */
package com.lanbetec.duplicates;

public interface Supplier<T> {
    T get();
}
