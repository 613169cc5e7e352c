/*
 * Interface with no members, so implementing it adds no methods.
 */
package com.lanbetec.duplicates;

public interface EmptyMarker3 {}
