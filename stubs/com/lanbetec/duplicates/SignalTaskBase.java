package com.lanbetec.duplicates;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

/**
 * Stand-in for the ads SDK's base of a signal task (not rebuilt here). The SDK finds the
 * collector method in its own obfuscated code; here the names lead to no class, so the method is
 * null. Subclasses name their step collectSignal, collect or execute; call() runs all three.
 */
public abstract class SignalTaskBase implements Callable<Void> {
    public final SignalContext signalContext;
    public final String className;
    public final String methodName;
    public final SignalSettings settings;
    public final int priority;
    public final int signalId;
    public final SignalBuilder builder;
    public final SignalBuilder signalBuilder;
    public Method method;
    public Method collectorMethod;

    public SignalTaskBase(SignalContext signalContext, String className, String methodName, SignalSettings settings, int priority, int signalId) {
        this.signalContext = signalContext;
        this.className = className;
        this.methodName = methodName;
        this.settings = settings;
        this.priority = priority;
        this.signalId = signalId;
        this.builder = new SignalBuilder(null);
        this.signalBuilder = builder;
    }

    @Override
    public Void call() throws Exception {
        collectSignal();
        collect();
        execute();
        return null;
    }

    public void collectSignal() throws IllegalAccessException, InvocationTargetException {
    }

    public void collect() throws IllegalAccessException, InvocationTargetException {
    }

    public void execute() throws IllegalAccessException, InvocationTargetException {
    }
}
