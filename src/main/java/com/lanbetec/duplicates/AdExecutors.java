/*
 * Builds the shared executors once, in the static initializer, and exposes them as constants.
 * Pool-backed executors get threads from a NamedThreadFactory labelled by purpose, and every
 * executor but the scheduled one is wrapped in a ListeningExecutor.
 */
package com.lanbetec.duplicates;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Singletons for reused {@link java.util.concurrent.Executor} references */
public final class AdExecutors {

	public static final ProviderRegistry immediateExecutor;
	public static final ProviderRegistry inlineExecutor;
	public static final ProviderRegistry defaultExecutor;
	public static final ProviderRegistry loaderExecutor;
	public static final ScheduledExecutorService scheduledExecutor;
	public static final ProviderRegistry activeViewExecutor;

	static {
		// SynchronousQueue holds no tasks, so each submission goes to an idle thread or a new one;
		// threads above the two core threads end after 10 seconds idle.
		defaultExecutor =
				new ListeningExecutor(
						new ThreadPoolExecutor(
								2,
								Integer.MAX_VALUE,
								10L,
								TimeUnit.SECONDS,
								new SynchronousQueue<Runnable>(),
								new NamedThreadFactory("Default")));

		ThreadPoolExecutor loader =
				new ThreadPoolExecutor(5, 5, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
						new NamedThreadFactory("Loader"));
		// With core timeout allowed, all five loader threads can end after 10 seconds idle; extra
		// work waits in the unbounded queue.
		loader.allowCoreThreadTimeOut(true);

		loaderExecutor = new ListeningExecutor(loader);

		ThreadPoolExecutor activeview =
				new ThreadPoolExecutor(1, 1, 10L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
						new NamedThreadFactory("Activeview"));
		activeview.allowCoreThreadTimeOut(true);

		activeViewExecutor = new ListeningExecutor(activeview);

		scheduledExecutor =
				new NamedScheduledExecutor(new NamedThreadFactory("Schedule"));
		inlineExecutor = new ListeningExecutor(new InlineExecutor());
		immediateExecutor =
				new ListeningExecutor(DirectExecutor.INSTANCE);
	}

	/**
	 * Static fields initialize in text order, so these aliases must stay after the static block or
	 * they would read null.
	 */
	public static final ProviderRegistry registry = defaultExecutor;
	public static final ProviderRegistry executor = defaultExecutor;
	public static final ProviderRegistry executorService = defaultExecutor;
}
