package com.lanbetec.duplicates;

/** Stand-in for the mobile ads SDK's internal SignalsModule (not rebuilt here). */
public class SignalsModule {

    public SignalsModule(SignalsModuleBuilder signalsModuleBuilder) {
    }
}
