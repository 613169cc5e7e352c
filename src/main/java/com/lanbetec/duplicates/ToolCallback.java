package com.lanbetec.duplicates;

/**
 * Marker the editor screen implements; it declares no methods.
 */
public interface ToolCallback {
}
