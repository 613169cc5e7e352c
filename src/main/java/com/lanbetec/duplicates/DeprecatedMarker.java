/*
 * Declares an empty marker interface that is marked deprecated and has no methods.
 */
package com.lanbetec.duplicates;

@Deprecated
public interface DeprecatedMarker {
}
