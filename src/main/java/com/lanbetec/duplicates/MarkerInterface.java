/*
 * Empty interface that declares no methods, usable only as a type tag.
 */
package com.lanbetec.duplicates;

public interface MarkerInterface {
}
