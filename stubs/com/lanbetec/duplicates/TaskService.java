package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal TaskService (not rebuilt here). */
public class TaskService {
    public final TaskExecutor taskExecutor;
    public final TaskConfig taskConfig;

    public TaskService(TaskExecutor taskExecutor, TaskConfig taskConfig) {
        this.taskExecutor = taskExecutor;
        this.taskConfig = taskConfig;
    }
}
