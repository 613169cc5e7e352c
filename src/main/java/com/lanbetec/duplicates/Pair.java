/*
 * Mutable holder for two values of one type, both null until assigned.
 */
package com.lanbetec.duplicates;

public class Pair<T> {
    public T first;
    public T second;
}
