/*
 * Empty interface without methods, usable only as a type marker.
 */
package com.lanbetec.duplicates;

public interface MarkerInterface2 {
}
