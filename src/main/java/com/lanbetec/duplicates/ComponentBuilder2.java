/*
 * Collects a context, name and AdRequestParcel for an AppModule and assembles them into an
 * AdComponent.
 */
package com.lanbetec.duplicates;

import android.content.Context;

public final class ComponentBuilder2
{

    public final AppModule component;
    public Context context;
    public String name;
    public AdRequestParcel config;

    /**
     * All three settable fields must be assigned first; each goes through
     * CommonUtils.requireBuilderValue with its class before the AdComponent is created.
     */
    public final AdComponent build()
    {
        CommonUtils.requireBuilderValue(context, Context.class);
        CommonUtils.requireBuilderValue(name, String.class);
        CommonUtils.requireBuilderValue(config, AdRequestParcel.class);
        return new AdComponent(component, context, name, config);
    }

    public ComponentBuilder2(AppModule component)
    {
        this.component = component;
    }

}
