/*
 * Consumer that casts its argument to DataTarget and attaches the held DataSource2 to it. Any
 * argument that is not a DataTarget fails the cast.
 */
package com.lanbetec.duplicates;

public final class TaskAttachConsumer implements ListenerAction {
    public final DataSource2 dataSource;

    @Override
    public final void accept(Object guide) {
        ((DataTarget) guide).attach(dataSource);
    }

    public TaskAttachConsumer(DataSource2 dataSource) {
        this.dataSource = dataSource;
    }
}
