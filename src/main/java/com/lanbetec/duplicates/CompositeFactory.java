/*
 * On each get call, builds a CompositeResult from the first provider's current value and the
 * second provider's getValue, cast to their dependency types.
 */
package com.lanbetec.duplicates;

public final class CompositeFactory implements Provider2 {

    public final Provider3 firstProvider;
    public final Provider3 secondProvider;


    public CompositeFactory(Provider3 firstProvider, Provider3 secondProvider) {
        super();
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
   @Override
    public final Object get() {
        return new CompositeResult((FirstDependency) this.firstProvider.get(), ((SecondDependency) this.secondProvider).getValue());
    }

}
