/*
 * Empty marker interface; declares no methods for implementers to provide.
 */
package com.lanbetec.duplicates;

public interface AdMarker {
}
