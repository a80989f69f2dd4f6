/*
 * Holds one shared cached thread pool, which starts threads on demand and reuses idle ones. init
 * must run before execute or shutdown, since only init creates the executor.
 */
package com.talbetix.faith.util;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadPoolManager {
	private static ThreadPoolManager instance = new ThreadPoolManager();
	private ThreadPoolExecutor executor;

	private ThreadPoolManager() {

	}

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public void execute(Runnable run) {
		executor.execute(run);
	}

	public void init() {
		executor = (ThreadPoolExecutor) Executors.newCachedThreadPool();
	}

	public void shutdown() {
		executor.shutdown();
	}
}
