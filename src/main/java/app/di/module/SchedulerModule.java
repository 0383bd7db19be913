/*
 * Supplies a new SchedulerProvider, which picks the RxJava io and main-thread schedulers.
 */
package app.di.module;

import app.rx.SchedulerProvider;

public class SchedulerModule {

    public SchedulerProvider provideSchedulerProvider() {
        return new SchedulerProvider();
    }
}
