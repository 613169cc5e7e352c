/*
 * Concrete final subclass of FutureAdapter that adds no members.
 */
package com.lanbetec.duplicates;

public final class FutureAdapterImpl extends FutureAdapter {
}
