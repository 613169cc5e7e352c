/*
 * Declares an empty final class with no members.
 */
package com.lanbetec.duplicates;

public final class Placeholder2 {
}
