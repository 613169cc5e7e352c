/*
 * Builds a new Component on each get call. It takes one object from each stored provider and
 * passes them to the constructor in a fixed order, together with a fresh Dependencies and a new
 * RequestHolder.
 */
package com.lanbetec.duplicates;

import android.content.Context;

public final class ComponentFactory implements Provider2 {
  public final Provider3 contextProvider3;

  public final Provider3 dataProvider;

  public final Provider3 sessionProvider;

  public final Provider3 clientProvider;

  public final Provider3 settingsProvider;

  public final Provider3 executorProvider;

  public final Provider3 signalProvider;

  /**
   * The module provider is accepted but not stored; only the other seven providers are kept.
   */
  public ComponentFactory(Provider3 moduleProvider, Provider3 contextProvider3,
      Provider3 dataProvider, Provider3 sessionProvider,
      Provider3 clientProvider, Provider3 settingsProvider,
      Provider3 executorProvider, Provider3 signalProvider) {
    this.contextProvider3 = contextProvider3;
    this.dataProvider = dataProvider;
    this.sessionProvider = sessionProvider;
    this.clientProvider = clientProvider;
    this.settingsProvider = settingsProvider;
    this.executorProvider = executorProvider;
    this.signalProvider = signalProvider;
  }

  @Override
  public final Object get() {
    // A new Dependencies object is created on every call, so two Components never share one.
    Dependencies dependencies = new Dependencies();
    Context applicationContext = (Context) contextProvider3.get();
    ImageCache imageExecutor = (ImageCache) dataProvider.get();
    Session supplier = (Session) sessionProvider.get();
    // The client provider is not asked through get. It is cast to RequestConfigSource and asked
    // for provideClient, so the object passed as clientProvider must implement that type or a
    // ClassCastException follows.
    RequestConfig client = ((RequestConfigSource) clientProvider).provideClient();
    RequestHolder provider = RequestHolder.create();
    TaskExecutor executor = (TaskExecutor) executorProvider.get();
    SignalSource launcher = (SignalSource) signalProvider.get();
    return new Component(dependencies, applicationContext, imageExecutor, supplier, client, provider, executor, launcher);
  }
}
