/*
 * Bundles a view container, its data source config and a renderer that starts as null. The context
 * kept is the application context when there is one, otherwise the context passed in.
 */
package com.lanbetec.duplicates;

import android.content.Context;
import android.view.ViewGroup;

public final class ViewContainerHolder {
    public final ViewGroup container;
    public final Context appContext;
    public final DataSourceConfig dataSource;
    public ViewRenderer renderer;

    public ViewContainerHolder(Context context, ViewGroup container, DataSourceConfig config) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.container = container;
        this.dataSource = config;
        this.renderer = null;
    }
}
