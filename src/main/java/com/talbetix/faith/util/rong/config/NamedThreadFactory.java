/*
 * Names each thread for RongConfig's executor "RongCloudTask #n". n starts at 1 and the atomic
 * counter gives concurrent calls distinct numbers.
 */
package com.talbetix.faith.util.rong.config;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class NamedThreadFactory implements ThreadFactory {
    final RongConfig owner;
    private final AtomicInteger threadCounter;
    NamedThreadFactory(RongConfig owner) {
        this.owner = owner;
        this.threadCounter = new AtomicInteger(1);
    }

    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "RongCloudTask #" + this.threadCounter.getAndIncrement());
    }
}
