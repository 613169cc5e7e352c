/*
 * Source of a PendingTask, obtained by calling getTask.
 */
package com.lanbetec.duplicates;

public interface TaskProvider {
    PendingTask getTask();
}
