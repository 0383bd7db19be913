/*
 * Wires the app's dependency graph by hand, in the form Dagger generates. builder() returns
 * AppComponentBuilder, whose build() makes the component, and the constructor runs initialize() to
 * set up one provider per binding. inject(BaseApplication) gives AppInjector a
 * DispatchingAndroidInjector keyed by the three activity classes, each mapped to a provider of a
 * subcomponent builder. When a subcomponent injects its activity, it builds a fresh view model
 * from the shared scheduler provider (plus the shared ApiService on the main screen), wraps it in
 * a ViewModelProvider.Factory and passes that to ViewModelInjector. The network chain is built
 * lazily, at most once per component.
 */
package app.di.component;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.melmezo.nasehatulama.api.ApiService;
import com.melmezo.nasehatulama.api.interceptor.NetworkInterceptor;
import com.melmezo.nasehatulama.base.AppInjector;
import com.melmezo.nasehatulama.base.BaseApplication;
import com.melmezo.nasehatulama.base.ViewModelInjector;
import com.melmezo.nasehatulama.ui.feature.main.MainViewModel;
import com.melmezo.nasehatulama.ui.feature.main.MainViewModelProvider;
import com.melmezo.nasehatulama.ui.feature.main.MainViewModelProviderFactory;
import com.melmezo.nasehatulama.ui.feature.main.j5ifpfhe8nMainActivity;
import com.melmezo.nasehatulama.ui.feature.sticker.detail.StickerDetailViewModel;
import com.melmezo.nasehatulama.ui.feature.sticker.detail.StickerDetailViewModelFactory;
import com.melmezo.nasehatulama.ui.feature.sticker.detail.StickerDetailViewModelProviderFactory;
import com.melmezo.nasehatulama.ui.feature.sticker.detail.j5ifpfhe8nStickerDetailActivity;
import com.melmezo.nasehatulama.ui.feature.sticker.list.StickerListViewModel;
import com.melmezo.nasehatulama.ui.feature.sticker.list.StickerListViewModelFactory;
import com.melmezo.nasehatulama.ui.feature.sticker.list.StickerListViewModelProviderFactory;
import com.melmezo.nasehatulama.ui.feature.sticker.list.j5ifpfhe8nStickerListActivity;

import app.rx.SchedulerProvider;
import modules.stickers.app.di.module.ApiServiceFactory;
import modules.stickers.app.di.module.ConnectivityInterceptorFactory;
import modules.stickers.app.di.module.HttpLoggingInterceptorFactory;
import app.di.module.NetworkModule;
import modules.stickers.app.di.module.OkHttpClientFactory;
import modules.stickers.app.di.module.RetrofitFactory;
import app.di.module.SchedulerModule;
import modules.stickers.app.di.module.SchedulerProviderFactory;
import modules.stickers.app.di.subcomponent.MainActivitySubcomponent;
import modules.stickers.app.di.subcomponent.StickerDetailSubcomponent;
import modules.stickers.app.di.subcomponent.StickerListSubcomponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * @see AppComponent
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * Each of the three builder providers returns a new builder on every get(), so each activity
     * injection gets its own subcomponent.
     */
    private Provider<MainActivitySubcomponent.Builder> mainBuilderProvider;

    private Provider<StickerListSubcomponent.Builder> listBuilderProvider;

    private Provider<StickerDetailSubcomponent.Builder> detailBuilderProvider;

    /**
     * Shared by all three subcomponents; with DoubleCheck, every get() after the first returns the
     * same SchedulerProvider.
     */
    private Provider<SchedulerProvider> schedulerProviderProvider;

    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * Holds the application given to the builder; InstanceFactory returns that same object on each
     * get().
     */
    private Provider<BaseApplication> applicationProvider;

    private Provider<NetworkInterceptor> connectivityInterceptorProvider;

    /**
     * Depends on the logging and connectivity interceptor providers, so its first get() also
     * creates both interceptors.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<Retrofit> retrofitProvider;

    /**
     * Top of the network chain: its first get() pulls Retrofit, which pulls OkHttpClient, which
     * pulls both interceptors. Only MainSubcomponentImpl reads it.
     */
    private Provider<ApiService> apiServiceProvider;

    /**
     * The caller must call application(...) before build(), or the builder requirement check in
     * build() fails.
     */
    public static AppComponent.Builder builder() {
        return new AppComponentBuilder();
    }

    /**
     * A new injector is built on each call. The empty second map means entries are supplied only
     * by class key.
     */
    private DispatchingAndroidInjector<Activity> getActivityInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(activityInjectorMap(), Collections.emptyMap());
    }

    /**
     * DispatchingAndroidInjector looks up an activity's class in this map, so an activity class
     * not listed here finds no subcomponent builder.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectorMap() {
        // The capacity of 3 matches the three entries put below.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(3);
        mapBuilder.put(j5ifpfhe8nMainActivity.class, mainBuilderProvider);
        mapBuilder.put(j5ifpfhe8nStickerListActivity.class, listBuilderProvider);
        mapBuilder.put(j5ifpfhe8nStickerDetailActivity.class, detailBuilderProvider);
        return mapBuilder.build();
    }

    /**
     * Order matters: applicationProvider must exist before the connectivity interceptor factory
     * captures it, and each network provider is created after the providers it is given, or a
     * factory would hold null.
     */
    private void initialize(SchedulerModule schedulerModule, NetworkModule networkModule, BaseApplication application) {
        // The anonymous builder providers read no other field, so they can come first; a builder
        // is made only when the injector asks for one.
        mainBuilderProvider = new Provider<MainActivitySubcomponent.Builder>() {

            @Override
            public MainActivitySubcomponent.Builder get() {
                return new MainSubcomponentBuilder();
            }
        };
        listBuilderProvider = new Provider<StickerListSubcomponent.Builder>() {

            @Override
            public StickerListSubcomponent.Builder get() {
                return new ListSubcomponentBuilder();
            }
        };
        detailBuilderProvider = new Provider<StickerDetailSubcomponent.Builder>() {

            @Override
            public StickerDetailSubcomponent.Builder get() {
                return new DetailSubcomponentBuilder();
            }
        };
        // DoubleCheck wraps each factory so its first get() builds the object and later calls
        // return that instance.
        schedulerProviderProvider = DoubleCheck.provider(SchedulerProviderFactory.create(schedulerModule));
        loggingInterceptorProvider = DoubleCheck.provider(HttpLoggingInterceptorFactory.create(networkModule));
        applicationProvider = InstanceFactory.create(application);
        connectivityInterceptorProvider = DoubleCheck.provider(ConnectivityInterceptorFactory.create(networkModule, applicationProvider));
        okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create(networkModule, loggingInterceptorProvider, connectivityInterceptorProvider));
        retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(networkModule, okHttpClientProvider));
        apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(networkModule, retrofitProvider));
    }

    /**
     * Passes a newly built activity injector into the application through AppInjector, then
     * returns the same application.
     */
    private BaseApplication injectApplication(BaseApplication application) {
        AppInjector.inject(application, getActivityInjector());
        return application;
    }

    @Override
    public void inject(BaseApplication application) {
        injectApplication(application);
    }

    /**
     * Private, so components come only from AppComponentBuilder.build(); every provider field is
     * set once initialize() returns.
     */
    private DaggerAppComponent(SchedulerModule schedulerModule, NetworkModule networkModule, BaseApplication application) {
        initialize(schedulerModule, networkModule, application);
    }

    private final class DetailSubcomponentBuilder implements StickerDetailSubcomponent.Builder {

        /**
         * Each build gets a new StickerDetailViewModelFactory. The activity goes through Preconditions.checkNotNull
         * before the subcomponent is made.
         */
        @Override
        public StickerDetailSubcomponent create(j5ifpfhe8nStickerDetailActivity activity) {
            Preconditions.checkNotNull(activity);
            return new DetailSubcomponentImpl(new StickerDetailViewModelFactory(), activity);
        }
    }

    /**
     * Per-activity graph for the detail screen. It shares only the scheduler provider with the
     * outer component.
     */
    private final class DetailSubcomponentImpl implements StickerDetailSubcomponent {

        private final StickerDetailViewModelFactory module;

        @Override
        public void inject(j5ifpfhe8nStickerDetailActivity activity) {
            injectDetailActivity(activity);
        }

        /**
         * Not cached: each call builds a new StickerDetailViewModel around the single shared
         * SchedulerProvider.
         */
        private StickerDetailViewModel detailViewModelInstance() {
            return new StickerDetailViewModel(schedulerProviderProvider.get());
        }

        /**
         * Combines this subcomponent's module with a fresh view model, so each inject() call
         * produces a new factory.
         */
        private ViewModelProvider.Factory getViewModelFactory() {
            return StickerDetailViewModelProviderFactory.create(module, detailViewModelInstance());
        }

        private j5ifpfhe8nStickerDetailActivity injectDetailActivity(j5ifpfhe8nStickerDetailActivity activity) {
            ViewModelInjector.inject(activity, getViewModelFactory());
            return activity;
        }

        private DetailSubcomponentImpl(StickerDetailViewModelFactory module,
                j5ifpfhe8nStickerDetailActivity activity) {
            this.module = module;
        }
    }

    /**
     * Same as the detail builder: a null activity fails checkNotNull, otherwise it is paired with
     * a new StickerListViewModelFactory.
     */
    private final class ListSubcomponentBuilder implements StickerListSubcomponent.Builder {

        @Override
        public StickerListSubcomponent create(j5ifpfhe8nStickerListActivity activity) {
            Preconditions.checkNotNull(activity);
            return new ListSubcomponentImpl(new StickerListViewModelFactory(), activity);
        }
    }

    /**
     * Per-activity graph for the list screen. It, too, takes only the shared scheduler provider
     * from the outer component.
     */
    private final class ListSubcomponentImpl implements StickerListSubcomponent {

        private final StickerListViewModelFactory module;

        @Override
        public void inject(j5ifpfhe8nStickerListActivity activity) {
            injectListActivity(activity);
        }

        /**
         * Built fresh on each call, with the shared SchedulerProvider as its only dependency.
         */
        private StickerListViewModel listViewModelInstance() {
            return new StickerListViewModel(schedulerProviderProvider.get());
        }

        private ViewModelProvider.Factory getListViewModelFactory() {
            return StickerListViewModelProviderFactory.create(module, listViewModelInstance());
        }

        private j5ifpfhe8nStickerListActivity injectListActivity(j5ifpfhe8nStickerListActivity activity) {
            ViewModelInjector.inject(activity, getListViewModelFactory());
            return activity;
        }

        private ListSubcomponentImpl(StickerListViewModelFactory module,
                j5ifpfhe8nStickerListActivity activity) {
            this.module = module;
        }
    }

    /**
     * Rejects a null activity and gives each main subcomponent its own new MainViewModelProvider
     * module.
     */
    private final class MainSubcomponentBuilder implements MainActivitySubcomponent.Builder {

        @Override
        public MainActivitySubcomponent create(j5ifpfhe8nMainActivity activity) {
            Preconditions.checkNotNull(activity);
            return new MainSubcomponentImpl(new MainViewModelProvider(), activity);
        }
    }

    private final class MainSubcomponentImpl implements MainActivitySubcomponent {

        private final MainViewModelProvider module;

        @Override
        public void inject(j5ifpfhe8nMainActivity activity) {
            injectMainActivity(activity);
        }

        /**
         * The only view model here that also needs ApiService. If nothing has requested ApiService
         * yet, this call builds the whole network chain.
         */
        private MainViewModel mainViewModelInstance() {
            return new MainViewModel(schedulerProviderProvider.get(),
                apiServiceProvider.get());
        }

        private ViewModelProvider.Factory getMainViewModelFactory() {
            return MainViewModelProviderFactory.create(module, mainViewModelInstance());
        }

        private j5ifpfhe8nMainActivity injectMainActivity(j5ifpfhe8nMainActivity activity) {
            ViewModelInjector.inject(activity, getMainViewModelFactory());
            return activity;
        }

        private MainSubcomponentImpl(MainViewModelProvider module, j5ifpfhe8nMainActivity activity) {
            this.module = module;
        }
    }

    /**
     * Static because it holds only the application and needs no outer component instance.
     */
    private static final class AppComponentBuilder implements AppComponent.Builder {

        private BaseApplication application;

        /**
         * Meets the interface by delegating to applicationBind and returns this for chaining.
         */
        @Override
        public AppComponent.Builder application(BaseApplication application) {
            applicationBind(application);
            return this;
        }

        /**
         * A null application fails here, before build() is reached. A second call replaces the
         * stored value.
         */
        public AppComponentBuilder applicationBind(BaseApplication application) {
            Preconditions.checkNotNull(application);
            this.application = application;
            return this;
        }

        @Override
        public AppComponent build() {
            // The application and its class go to Preconditions.checkBuilderRequirement before the component is made. The two
            // modules are always new instances, and only the application comes from the caller.
            Preconditions.checkBuilderRequirement(application, BaseApplication.class);
            return new DaggerAppComponent(new SchedulerModule(), new NetworkModule(), application);
        }
    }
}
