package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal TaskService (not rebuilt here). */
public class TaskService {

    public TaskService(TaskExecutor taskExecutor, TaskConfig taskConfig1) {
    }
}
