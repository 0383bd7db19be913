/*
 * The application's dependency graph. Its builder takes the application instance before build(),
 * and inject() fills that instance's dependencies.
 */
package app.di.component;

import com.melmezo.nasehatulama.base.BaseApplication;

/**
 * The application graph; DaggerAppComponent implements it.
 */
public interface AppComponent {

    void inject(BaseApplication application);

    interface Builder {

        Builder application(BaseApplication application);

        AppComponent build();
    }
}
