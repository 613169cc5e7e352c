/*
 * Declares an empty abstract base type with no members, so it cannot be instantiated directly.
 */
package com.lanbetec.duplicates;

public abstract class BaseModel {
}
