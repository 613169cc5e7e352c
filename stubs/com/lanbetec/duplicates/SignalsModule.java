package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalsModule (not rebuilt here). */
public class SignalsModule {
    public final SignalsModuleBuilder signalsModuleBuilder;

    public SignalsModule(SignalsModuleBuilder signalsModuleBuilder) {
        this.signalsModuleBuilder = signalsModuleBuilder;
    }
}
