/*
 * Wires a provider graph at construction from four modules. Context-based factories and list
 * providers built from registry entries feed intermediate providers, which all feed ProviderF as
 * the aggregator. ProviderI then combines the aggregator with the event and clock providers from
 * the second service module and with appModule.q to form finalProvider. providerA, providerB,
 * defaultProvider and finalProvider are wrapped in DoubleProvider unless they already are one.
 */
package com.lanbetec.duplicates;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ServiceGraph {
    public final AppModule settings;
    public final ServiceRegistry registry;
    public final Provider3 dataSource;
    public final Provider3 cacheSource;
    public final Provider3 listProviderA;
    public final Provider3 providerA;
    public final Provider3 listProviderB;
    public final Provider3 providerB;
    public final Provider3 storage;
    public final Provider3 scheduler;
    public final Provider3 reportProvider;
    public final Provider3 defaultProvider;
    public final Provider3 listProviderC;
    public final Provider3 providerC;
    public final Provider3 aggregator;
    public final Provider3 eventProvider;
    public final Provider3 clock;
    public final Provider3 finalProvider;

    public ServiceGraph(AppModule appModule, ServiceRegistry serviceModule, ContextModule contextModule, ServiceModule serviceModule2) {
        this.settings = appModule;
        this.registry = serviceModule;
        this.dataSource = new ContextFactoryA(contextModule);
        this.cacheSource = new ContextFactoryB(contextModule);
        // List A has no items, only the two registry sources r2 and s2.
        List emptyList = Collections.emptyList();
        ArrayList sourcesA = new ArrayList<>(2);
        sourcesA.add(serviceModule.r2);
        sourcesA.add(serviceModule.s2);
        this.listProviderA = new ListProvider(emptyList, sourcesA);
        SourceA sourceA = new SourceA(listProviderA);
        // The instanceof check avoids wrapping a provider that is already a DoubleProvider.
        this.providerA = (Object) sourceA instanceof DoubleProvider ? sourceA : new DoubleProvider(sourceA);
        // Capacities 4 and 3 match what is added below: H2, I2, J2 and K2 as items, and U2, V2 and
        // W2 as sources.
        ArrayList itemsB = new ArrayList<>(4);
        ArrayList sourcesB = new ArrayList<>(3);
        itemsB.add(serviceModule.H2);
        itemsB.add(serviceModule.I2);
        itemsB.add(serviceModule.J2);
        sourcesB.add(serviceModule.U2);
        sourcesB.add(serviceModule.V2);
        sourcesB.add(serviceModule.W2);
        itemsB.add(serviceModule.K2);
        this.listProviderB = new ListProvider(itemsB, sourcesB);
        SourceB sourceB = new SourceB(listProviderB);
        this.providerB = (Object) sourceB instanceof DoubleProvider ? sourceB : new DoubleProvider(sourceB);
        this.storage = new ContextFactoryC(contextModule);
        this.scheduler = new ContextFactoryD(contextModule);
        // reportProvider takes cacheSource, storage and scheduler, so those fields must be
        // assigned above this line.
        this.reportProvider = new ProviderC(cacheSource, storage, serviceModule.l1, scheduler, serviceModule.o);
        DefaultValueProvider defaults = ProviderDefaults.INSTANCE;
        this.defaultProvider = (Object) defaults instanceof DoubleProvider ? defaults : new DoubleProvider(defaults);
        // Group C has one item, Z2, and one source, Y2; providerC is not wrapped.
        ArrayList itemsC = new ArrayList<>(1);
        ArrayList sourcesC = new ArrayList<>(1);
        sourcesC.add(serviceModule.Y2);
        itemsC.add(serviceModule.Z2);
        this.listProviderC = new ListProvider(itemsC, sourcesC);
        this.providerC = new ProviderE(listProviderC);
        // Fields are assigned in dependency order; moving this line earlier would pass null
        // providers into ProviderF.
        this.aggregator = new ProviderF(dataSource, cacheSource, providerA, providerB, serviceModule.X2, reportProvider, defaultProvider, providerC);
        this.eventProvider = new ProviderG(serviceModule2);
        this.clock = new ProviderH(serviceModule2);
        Provider3 finalSource = new ProviderI(aggregator, eventProvider, clock, appModule.q);
        this.finalProvider = !(finalSource instanceof DoubleProvider) ? new DoubleProvider(finalSource) : finalSource;
    }
}
