/*
 * Hands the activity injector to the application, so activities can be injected through it.
 */
package com.melmezo.nasehatulama.base;

import android.app.Activity;

import dagger.android.DispatchingAndroidInjector;

public final class AppInjector {

    private AppInjector() {}

    public static void inject(BaseApplication application, DispatchingAndroidInjector<Activity> injector) {
        application.setActivityDispatchingAndroidInjector(injector);
    }
}
