/*
 * Final class with no fields, constructors or methods declared.
 */
package com.lanbetec.duplicates;

public final class PlaceholderOne {
}
