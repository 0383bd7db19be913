/*
 * Returns whatever SchedulerModule.provideSchedulerProvider gives on each get(); the module is its
 * only input, so create() needs nothing else.
 */
package modules.stickers.app.di.module;

import app.di.module.SchedulerModule;
import app.rx.SchedulerProvider;

import dagger.internal.Factory;

public final class SchedulerProviderFactory implements Factory<SchedulerProvider> {

    private final SchedulerModule module;

    private SchedulerProviderFactory(SchedulerModule module) {
        this.module = module;
    }

    public static SchedulerProviderFactory create(SchedulerModule module) {
        return new SchedulerProviderFactory(module);
    }

    @Override
    public SchedulerProvider get() {
        return module.provideSchedulerProvider();
    }
}
