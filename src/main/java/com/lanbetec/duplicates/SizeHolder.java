/*
 * The constructor discards its position and two float arguments, so instances carry no state.
 */
package com.lanbetec.duplicates;

public class SizeHolder {
    public SizeHolder(int position, float t, float r) {
    }
}
