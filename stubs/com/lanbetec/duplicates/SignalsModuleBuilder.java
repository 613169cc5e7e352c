package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalsModuleBuilder (not rebuilt here). */
public class SignalsModuleBuilder {
    public Object config;
    public android.content.Context context;
    public SignalsFactory factory;
}
