/*
 * A Supplier that returns the map passed at construction on every get(); newHolder returns a fresh
 * ListHolder on each call.
 */
package com.lanbetec.duplicates;

import java.util.Map;

public final class ConstantMapProvider extends MapProvider implements Supplier {
 public static ListHolder newHolder(int totalCapacity) {
 return new ListHolder();
 }

 public ConstantMapProvider(Map map) {
 super(map);
 }

 @Override
 public final Map get() {
 return map;
 }
 }
