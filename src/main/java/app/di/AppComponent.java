/*
 * Wires the app's objects into four nested Hilt component levels. The application level lazily
 * creates and caches the HTTP client, Moshi, Retrofit, the Retrofit service interfaces, the
 * AppDatabase, a UserStore and a MoshiHolder. The retained level caches one UserRepository. The
 * activity level hands out ViewModel factories and repositories through id-switched providers, and
 * the fragment level reuses its activity's ViewModel map. Data flows from the modules through
 * retrofit() and db() into repositories, then into ViewModel factory objects, then into a
 * HiltViewModelFactory keyed by ViewModel class name. Each level is made by a builder obtained
 * from the level above, and inner classes reach outer state through Outer.this, so every lower
 * component shares the singletons of the AppComponent that created it.
 */
package app.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;

import app.search.dao.ICRSearchRepository;
import app.search.dao.OCRSearchRepository;
import app.data.UserStore;
import app.inject.MoshiHolder;
import app.http.api.CHBApi;
import app.http.api.CommonApi;
import app.http.api.ICRApi;
import app.http.api.OceanApi;
import app.http.api.TruckApi;
import app.http.api.UserApi;
import app.di.inject.module.DatabaseModule;
import app.di.inject.module.NetworkModule;
import app.repos.AmapRepository;
import app.repos.AppRepository;
import app.repos.CustomBrokerRepository;
import app.repos.ICRRepository;
import app.repos.LocationSearchRepository;
import app.repos.OCRRepository;
import app.repos.TruckingRepository;
import app.repos.UserRepository;
import app.repos.UserRepository2;
import app.main.ui.items.MainViewModelFactory;
import app.ui.injection.bundleservice.BundleServiceViewModelFactory;
import app.ui.custom.broker.actions.CustomBrokerViewModelFactory;
import app.icr.detail.actions.ICRViewModelFactory;
import app.ocean.ocr.callbacks.OCRViewModelFactory;
import app.ui.injection.poi.PoiSearchViewModelFactory;
import app.ui.injection.locationsearch.LocationSearchViewModelFactory;
import app.trucking.dialog.TruckingViewModelFactory;
import app.ui.injection.user.EmailLoginDialog;
import app.ui.injection.user.LoginViewModelFactory;
import app.ui.injection.user.RegistryViewModelFactory;

import com.brarimex.glance.app.GlanceApp;
import com.brarimex.glance.app.SplashActivity;
import com.brarimex.glance.app.db.AppDatabase;
import com.brarimex.glance.app.ui.MainUiPage;
import com.brarimex.glance.app.ui.bundle.service.BundleServiceMain;
import com.brarimex.glance.app.ui.custom.broker.CustomBrokerMain;
import com.brarimex.glance.app.ui.custom.broker.CustomBrokerQuotationAct;
import com.brarimex.glance.app.ui.intercontinental.rail.ICRDetailAct;
import com.brarimex.glance.app.ui.intercontinental.rail.ICRMain;
import com.brarimex.glance.app.ui.intercontinental.rail.ICRSearchListAct;
import com.brarimex.glance.app.ui.ocean.shippping.OCRDetailAct;
import com.brarimex.glance.app.ui.ocean.shippping.OCRMain;
import com.brarimex.glance.app.ui.ocean.shippping.OCRSearchListAct;
import com.brarimex.glance.app.ui.poi.PoiSearchAct;
import com.brarimex.glance.app.ui.search.LocationSearchMain;
import com.brarimex.glance.app.ui.trucking.TruckDetailAct;
import com.brarimex.glance.app.ui.trucking.TruckLocationListAct;
import com.brarimex.glance.app.ui.trucking.TruckQuoteInfoAct;
import com.brarimex.glance.app.ui.trucking.TruckingMain;
import com.brarimex.glance.app.ui.user.LoginActivity;
import com.brarimex.glance.app.ui.user.ProfileAct;
import com.brarimex.glance.app.ui.user.RegistryActivity;

import com.squareup.moshi.Moshi;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;

import okhttp3.OkHttpClient;

/**
 * Application-level component. Every volatile Object field follows one protocol: it starts as its
 * own MemoizedSentinel and its accessor locks on that sentinel. The field is then replaced once
 * with the real value, after which plain volatile reads return it without locking.
 */
public final class AppComponent extends AppComponentBase {
    // Lazily created singletons; a MemoizedSentinel marks a value that is not created yet
    public volatile Object userDataSource = new MemoizedSentinel();
    /**
     * Holds the value returned by networkModule.provideOkHttpClient(). Only retrofit() fills it,
     * and it casts the value back to OkHttpClient when building Retrofit.
     */
    public volatile Object converterFactory = new MemoizedSentinel();
    public volatile Object moshi = new MemoizedSentinel();
    /**
     * app 网络 请求实现
     */
    public volatile Object retrofit = new MemoizedSentinel();
    public volatile Object userService = new MemoizedSentinel();
    public volatile Object customBrokerService = new MemoizedSentinel();
    public volatile Object icrService = new MemoizedSentinel();
    /**
     * Filled once by db(). Because it is never reset, the uid seen on the first db() call decides
     * which database this component uses for its whole life.
     */
    public volatile Object appDatabase = new MemoizedSentinel();
    public volatile Object appService = new MemoizedSentinel();
    /**
     * Holds the MoshiHolder built from moshi() in FactoryProvider case 8. It is shared by every
     * UserRepository2 built anywhere under this component.
     */
    public volatile Object apiMapper = new MemoizedSentinel();
    public volatile Object ocrService = new MemoizedSentinel();
    public volatile Object truckingService = new MemoizedSentinel();
    /**
     * Source of the application Context, read by db() and by both ViewModel factory methods.
     */
    public final ApplicationContextModule appModule;
    public final NetworkModule networkModule;
    public final DatabaseModule databaseModule;

    /**
     * Only stores the modules. Nothing is built until an accessor first runs, so constructing the
     * component opens no database and creates no HTTP client.
     */
    public AppComponent(ApplicationContextModule appModule, DatabaseModule databaseModule, NetworkModule networkModule,
            AppComponentAccess access) {
        this.appModule = appModule;
        this.networkModule = networkModule;
        this.databaseModule = databaseModule;
    }

    /**
     * Static accessor for the shared CommonApi, reached from FactoryProvider cases 6 and 10.
     * retrofit() runs while this lock is held, so the lock order is appService first, then the
     * locks retrofit() takes.
     */
    public static CommonApi appService(AppComponent component) {
        Object local = component.appService;
        // Fast path: once the field holds a real service, the volatile read returns it with no
        // lock taken.
        if (local instanceof MemoizedSentinel) {
            // Locks on the sentinel object itself, not on the component. Different fields
            // therefore never contend, and the lock stops being used once the field is replaced.
            synchronized (local) {
                // Re-reads under the lock: another thread may have created the service while this
                // one waited, and this thread must then return that instance rather than create a
                // second one.
                Object current = component.appService;
                if (current instanceof MemoizedSentinel) {
                    Retrofit retrofit = component.retrofit();
                    current = retrofit.create(CommonApi.class);
                    // Throws if the field was filled with a different object while this value was
                    // being built. That can only happen when creating the value re-enters this
                    // same accessor.
                    DoubleCheck.reentrantCheck(component.appService, current);
                    component.appService = current;
                }
                local = current;
            }
        }
        return (CommonApi) local;
    }

    /**
     * Same double-checked pattern as appService, for the TruckApi that both FactoryProvider case
     * 14 and case 17 receive.
     */
    public static TruckApi truck(AppComponent component) {
        Object local = component.truckingService;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                Object current = component.truckingService;
                if (current instanceof MemoizedSentinel) {
                    Retrofit retrofit = component.retrofit();
                    current = retrofit.create(TruckApi.class);
                    DoubleCheck.reentrantCheck(component.truckingService, current);
                    component.truckingService = current;
                }
                local = current;
            }
        }
        return (TruckApi) local;
    }

    /**
     * Same pattern for UserApi. Its single instance is shared by the retained UserRepository and
     * by every UserRepository2 from case 8.
     */
    public static UserApi userService(AppComponent component) {
        Object local = component.userService;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                Object current = component.userService;
                if (current instanceof MemoizedSentinel) {
                    Retrofit retrofit = component.retrofit();
                    current = retrofit.create(UserApi.class);
                    DoubleCheck.reentrantCheck(component.userService, current);
                    component.userService = current;
                }
                local = current;
            }
        }
        return (UserApi) local;
    }

    /**
     * Sets one field on the application. Its order relative to db() does not matter, because both
     * go through the memoized userDataSource() and meet the same store.
     */
    @Override
    public void injectGlanceApp(GlanceApp app) {
        app.userDataSource = userDataSource();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedBuilder(null);
    }

    /**
     * Opens the database lazily and caches it. userDataSource() is called inside this lock, giving
     * the lock order appDatabase, then userDataSource.
     */
    public final AppDatabase db() {
        Object local = appDatabase;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                Object current = appDatabase;
                if (current instanceof MemoizedSentinel) {
                    DatabaseModule module = this.databaseModule;
                    // The app context must not be null. A null context fails here with
                    // NullPointerException before any database is opened.
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
                    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
                    UserStore userStore = userDataSource();
                    // Example: the store's uid is null and the prefs hold "u42". The store's uid
                    // is then set to "u42", and "u42" is passed to provideAppDatabase. If the
                    // prefs have no "uid" entry, the store is set to null and "app" is passed
                    // instead.
                    String uid = userStore.getUid();
                    // The prefs are consulted only when the in-memory store has no uid yet.
                    if (uid == null) {
                        uid = userStore.getPrefs().getString("uid", null);
                        // Writes the prefs value back to the store, even when it is null, so later
                        // readers of the store see the uid this database was opened with.
                        userStore.setUid(uid);
                    }
                    // One database per signed-in user, "app" while nobody is signed in
                    current = module.provideAppDatabase(context, uid == null ? "app" : uid);
                    DoubleCheck.reentrantCheck(appDatabase, current);
                    appDatabase = current;
                }
                local = current;
            }
        }
        return (AppDatabase) local;
    }

    /**
     * The shared Moshi, used inside retrofit() and by the MoshiHolder in case 8. Its first
     * creation may happen under the retrofit lock or under the apiMapper lock, and both orders
     * take the moshi lock last.
     */
    public final Moshi moshi() {
        Object local = this.moshi;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                Object current = this.moshi;
                if (current instanceof MemoizedSentinel) {
                    current = networkModule.provideMoshi();
                    DoubleCheck.reentrantCheck(this.moshi, current);
                    this.moshi = current;
                }
                local = current;
            }
        }
        return (Moshi) local;
    }

    /**
     * Builds the single Retrofit instance. Every service accessor calls this while holding its own
     * field's lock, so the full lock order is service field, then retrofit, then converterFactory
     * or moshi.
     */
    public final Retrofit retrofit() {
        Object local = retrofit;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                Object current = retrofit;
                if (current instanceof MemoizedSentinel) {
                    NetworkModule module = networkModule;
                    // The factory is read first without its lock, using the same double-checked
                    // pattern as the outer field.
                    Object factory = converterFactory;
                    if (factory instanceof MemoizedSentinel) {
                        // Nested lock: converterFactory is only created here, while the retrofit
                        // lock is held. moshi() below also locks while the retrofit lock is held.
                        // Keep the order retrofit, then converterFactory or moshi, when adding new
                        // paths to these values.
                        synchronized (factory) {
                            Object currentFactory = converterFactory;
                            if (currentFactory instanceof MemoizedSentinel) {
                                // Stores whatever provideOkHttpClient() returns; it is cast to
                                // OkHttpClient on the provideRetrofit line below.
                                currentFactory = networkModule.provideOkHttpClient();
                                DoubleCheck.reentrantCheck(converterFactory, currentFactory);
                                converterFactory = currentFactory;
                            }
                            factory = currentFactory;
                        }
                    }
                    // The factory and moshi are fully resolved before the Retrofit instance is
                    // built. Every service created from retrofit() shares that single instance.
                    current = module.provideRetrofit((OkHttpClient) factory, moshi());
                    DoubleCheck.reentrantCheck(retrofit, current);
                    retrofit = current;
                }
                local = current;
            }
        }
        return (Retrofit) local;
    }

    /**
     * One UserStore per component. It is the same instance given to the app in injectGlanceApp and read
     * by db() for the uid.
     */
    public final UserStore userDataSource() {
        Object local = userDataSource;
        if (local instanceof MemoizedSentinel) {
            synchronized (local) {
                Object current = userDataSource;
                if (current instanceof MemoizedSentinel) {
                    // Built with a plain constructor: no module or other component value goes into
                    // the store.
                    current = new UserStore();
                    DoubleCheck.reentrantCheck(userDataSource, current);
                    userDataSource = current;
                }
                local = current;
            }
        }
        return (UserStore) local;
    }

    /**
     * Middle level, one instance per ActivityRetainedBuilder.build(). The only object it caches is
     * the UserRepository.
     */
    public final class ActivityRetainedComponent extends ActivityRetainedComponentBase {
        /**
         * Filled lazily in FactoryProvider case 0, the first time a BundleServiceViewModelFactory
         * is built under this retained component.
         */
        public volatile Provider<UserRepository> userRepositoryProvider;
        /**
         * Per retained component: every activity component built from this retained component
         * receives the same UserRepository.
         */
        public volatile Object userRepository = new MemoizedSentinel();

        public ActivityRetainedComponent(AppComponentAccess access) {}

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityBuilder(null);
        }

        /**
         * Memoizing provider. Every instance returns the UserRepository stored in the enclosing
         * retained component, so any two instances give the same repository.
         */
        public final class UserRepositoryProvider<T> implements Provider<T> {
            public UserRepositoryProvider(int id) {}

            @Override
            public T get() {
                ActivityRetainedComponent retained = ActivityRetainedComponent.this;
                Object local = retained.userRepository;
                if (local instanceof MemoizedSentinel) {
                    // Locks on this field's own sentinel, the same scheme as the app-level fields.
                    synchronized (local) {
                        Object current = retained.userRepository;
                        if (current instanceof MemoizedSentinel) {
                            // Built from the app-wide UserApi. The repository is per retained
                            // component while the service is shared by everyone.
                            current = new UserRepository(AppComponent.userService(AppComponent.this));
                            DoubleCheck.reentrantCheck(retained.userRepository, current);
                            retained.userRepository = current;
                        }
                        local = current;
                    }
                }
                // Unchecked cast: this provider is only stored as Provider<UserRepository>, so T
                // is UserRepository at its one use site.
                return (T) local;
            }
        }

        /**
         * Activity level. It holds lazily created providers, but the ViewModel factories and
         * repositories they return are rebuilt on every get(). Sharing comes only from the
         * retained and app levels.
         */
        public final class ActivityComponent extends ActivityComponentBase {
            /**
             * Provider fields stay null until first needed and are filled without locking. Each
             * provider carries only its id and its outer instance, so two fills of one field give
             * providers that behave the same.
             */
            public volatile Provider<BundleServiceViewModelFactory> bundleServiceProvider;
            public volatile Provider<CustomBrokerRepository> customBrokerRepoProvider;
            public volatile Provider<CustomBrokerViewModelFactory> customBrokerViewModelProvider;
            public volatile Provider<ICRRepository> icrRepoProvider;
            public volatile Provider<ICRViewModelFactory> icrViewModelProvider;
            public volatile Provider<LocationSearchRepository> locationSearchRepoProvider;
            public volatile Provider<LocationSearchViewModelFactory> locationSearchViewModelProvider;
            public volatile Provider<UserRepository2> userRepoProvider;
            public volatile Provider<LoginViewModelFactory> loginViewModelProvider;
            public volatile Provider<AppRepository> profileRepoProvider;
            public volatile Provider<MainViewModelFactory> mainViewModelProvider;
            public volatile Provider<OCRRepository> ocrRepoProvider;
            public volatile Provider<OCRViewModelFactory> ocrViewModelProvider;
            public volatile Provider<AmapRepository> poiRepoProvider;
            public volatile Provider<PoiSearchViewModelFactory> poiViewModelProvider;
            public volatile Provider<RegistryViewModelFactory> registryViewModelProvider;
            public volatile Provider<TruckingRepository> truckingRepoProvider;
            public volatile Provider<TruckingViewModelFactory> truckingViewModelProvider;
            /**
             * Must be a ComponentActivity, because getActivityViewModelFactory casts it.
             */
            public final Activity activity;

            public ActivityComponent(Activity activity, AppComponentAccess access) {
                this.activity = activity;
            }

            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
                Activity activity = this.activity;
                // The application context is cast to Application, the type
                // SavedStateViewModelFactory takes as its first argument.
                Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
                Objects.requireNonNull(applicationContext, "Cannot return null from a non-@Nullable @Provides method");
                Map map = createViewModelMap();
                ComponentActivity componentActivity = (ComponentActivity) activity;
                Bundle extras;
                // An activity without an intent gets null default arguments instead of a
                // NullPointerException.
                if (activity.getIntent() != null) {
                    extras = activity.getIntent().getExtras();
                } else {
                    extras = null;
                }
                // The intent extras become the default arguments, so a SavedStateHandle created
                // through either factory starts from the launch extras.
                SavedStateViewModelFactory defaultFactory = new SavedStateViewModelFactory(applicationContext, componentActivity, extras);
                return Collections.singleton(new HiltViewModelFactory(componentActivity, extras, defaultFactory, map));
            }

            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {
                // Returns a new builder on each call. Fragment components share this activity
                // component's provider fields.
                return new FragmentBuilder(null);
            }

            /**
             * Rebuilds the map on every call but reuses the provider objects stored in the fields.
             * Example: the first call creates FactoryProvider ids 0, 1, 3, 5, 7, 9, 11, 13, 15 and
             * 16; a later call finds all ten fields set and only puts them into a new map. The
             * skipped ids are repository providers that these ten create when first asked.
             */
            public final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> createViewModelMap() {
                // Capacity 10 matches the ten entries put below.
                MapBuilder builder = MapBuilder.newMapBuilder(10);
                Provider bundleService = bundleServiceProvider;
                if (bundleService == null) {
                    bundleService = new FactoryProvider<>(0);
                    bundleServiceProvider = bundleService;
                }
                // Keys are fully qualified ViewModel class names, and the Hilt factory looks
                // classes up by them. A ViewModel whose name is not listed falls through to the
                // default factory.
                builder.put("com.brarimex.glance.app.ui.bundle.service.BundleServiceViewModel", bundleService);
                Provider customBroker = customBrokerViewModelProvider;
                if (customBroker == null) {
                    customBroker = new FactoryProvider<>(1);
                    customBrokerViewModelProvider = customBroker;
                }
                builder.put("com.brarimex.glance.app.ui.custom.broker.CustomBrokerViewModel", customBroker);
                Provider icr = this.icrViewModelProvider;
                if (icr == null) {
                    icr = new FactoryProvider<>(3);
                    this.icrViewModelProvider = icr;
                }
                builder.put("com.brarimex.glance.app.ui.intercontinental.rail.ICRViewModel", icr);
                Provider locationSearch = locationSearchViewModelProvider;
                if (locationSearch == null) {
                    locationSearch = new FactoryProvider<>(5);
                    locationSearchViewModelProvider = locationSearch;
                }
                builder.put("com.brarimex.glance.app.ui.search.LocationSearchViewModel", locationSearch);
                // Login (id 7), main (id 9) and registry (id 15) all reach UserRepository2 through
                // getUserRepoProvider() rather than their own fields.
                Provider login = loginViewModelProvider;
                if (login == null) {
                    login = new FactoryProvider<>(7);
                    loginViewModelProvider = login;
                }
                builder.put("com.brarimex.glance.app.ui.user.LoginViewModel", login);
                Provider main = this.mainViewModelProvider;
                if (main == null) {
                    main = new FactoryProvider<>(9);
                    this.mainViewModelProvider = main;
                }
                builder.put("com.brarimex.glance.app.ui.MainViewModel", main);
                Provider ocr = this.ocrViewModelProvider;
                if (ocr == null) {
                    ocr = new FactoryProvider<>(11);
                    this.ocrViewModelProvider = ocr;
                }
                builder.put("com.brarimex.glance.app.ui.ocean.shippping.OCRViewModel", ocr);
                Provider poi = poiViewModelProvider;
                if (poi == null) {
                    poi = new FactoryProvider<>(13);
                    poiViewModelProvider = poi;
                }
                builder.put("com.brarimex.glance.app.ui.poi.PoiSearchViewModel", poi);
                Provider registry = registryViewModelProvider;
                if (registry == null) {
                    registry = new FactoryProvider<>(15);
                    registryViewModelProvider = registry;
                }
                builder.put("com.brarimex.glance.app.ui.user.RegistryViewModel", registry);
                Provider trucking = this.truckingViewModelProvider;
                if (trucking == null) {
                    trucking = new FactoryProvider<>(16);
                    this.truckingViewModelProvider = trucking;
                }
                builder.put("com.brarimex.glance.app.ui.trucking.TruckingViewModel", trucking);
                return builder.build();
            }

            /**
             * One shared provider for UserRepository2 (id 8). The login, main and registry
             * factories therefore hold the same provider object, though each get() still builds a
             * new repository.
             */
            public final Provider<UserRepository2> getUserRepoProvider() {
                Provider provider = this.userRepoProvider;
                if (provider == null) {
                    provider = new FactoryProvider<>(8);
                    this.userRepoProvider = provider;
                }
                return provider;
            }

            @Override
            public void inject(ICRMain main) {}

            @Override
            public void inject(TruckLocationListAct act) {}

            @Override
            public void inject(ICRDetailAct act) {}

            @Override
            public void inject(CustomBrokerMain main) {}

            @Override
            public void inject(ICRSearchListAct act) {}

            @Override
            public void inject(TruckDetailAct act) {}

            @Override
            public void inject(BundleServiceMain main) {}

            @Override
            public void inject(RegistryActivity activity) {}

            @Override
            public void inject(LoginActivity activity) {}

            @Override
            public void inject(TruckQuoteInfoAct act) {}

            @Override
            public void inject(PoiSearchAct act) {}

            @Override
            public void inject(CustomBrokerQuotationAct act) {}

            @Override
            public void inject(ProfileAct act) {}

            @Override
            public void inject(OCRMain main) {}

            @Override
            public void inject(OCRDetailAct act) {}

            @Override
            public void inject(OCRSearchListAct act) {}

            @Override
            public void injectSplashActivity(SplashActivity activity) {}

            @Override
            public void inject(TruckingMain main) {}

            @Override
            public void inject(LocationSearchMain main) {}

            @Override
            public void inject(MainUiPage page) {}

            /**
             * One provider class for every activity-level binding, with the id choosing the branch
             * in get(). Each branch constructs a new object on every call, so caching happens only
             * in the fields that hold these providers and at the retained and app levels.
             */
            public final class FactoryProvider<T> implements Provider<T> {
                public final int id;

                public FactoryProvider(int id) {
                    this.id = id;
                }

                @Override
                public T get() {
                    switch (this.id) {
                        case 0:
                            {
                                ActivityRetainedComponent retained = ActivityRetainedComponent.this;
                                // Unlike the other cases, this repository provider lives on the
                                // retained component, so all activities under it share one
                                // UserRepository.
                                Provider repository = retained.userRepositoryProvider;
                                if (repository == null) {
                                    repository = retained.new UserRepositoryProvider<>(0);
                                    retained.userRepositoryProvider = repository;
                                }
                                return (T) new BundleServiceViewModelFactory(repository);
                            }
                        case 1:
                            {
                                ActivityComponent component = ActivityComponent.this;
                                // The repository provider (id 2) is cached in this activity's
                                // field, so every CustomBrokerViewModelFactory built here holds
                                // the same provider.
                                Provider repository = component.customBrokerRepoProvider;
                                if (repository == null) {
                                    repository = component.new FactoryProvider<>(2);
                                    component.customBrokerRepoProvider = repository;
                                }
                                return (T) new CustomBrokerViewModelFactory(repository);
                            }
                        case 2:
                            {
                                AppComponent app = AppComponent.this;
                                // App-wide CHBApi, using the same double-checked pattern as the
                                // static accessors but written inline.
                                Object local = app.customBrokerService;
                                if (local instanceof MemoizedSentinel) {
                                    synchronized (local) {
                                        Object current = app.customBrokerService;
                                        if (current instanceof MemoizedSentinel) {
                                            Retrofit retrofit = app.retrofit();
                                            current = retrofit.create(CHBApi.class);
                                            DoubleCheck.reentrantCheck(app.customBrokerService, current);
                                            app.customBrokerService = current;
                                        }
                                        local = current;
                                    }
                                }
                                CHBApi service = (CHBApi) local;
                                return (T) new CustomBrokerRepository(service);
                            }
                        case 3:
                            {
                                ActivityComponent component = ActivityComponent.this;
                                Provider repository = component.icrRepoProvider;
                                if (repository == null) {
                                    repository = component.new FactoryProvider<>(4);
                                    component.icrRepoProvider = repository;
                                }
                                return (T) new ICRViewModelFactory(repository);
                            }
                        case 4:
                            {
                                AppComponent app = AppComponent.this;
                                Object local = app.icrService;
                                if (local instanceof MemoizedSentinel) {
                                    synchronized (local) {
                                        Object current = app.icrService;
                                        if (current instanceof MemoizedSentinel) {
                                            Retrofit retrofit = app.retrofit();
                                            current = retrofit.create(ICRApi.class);
                                            DoubleCheck.reentrantCheck(app.icrService, current);
                                            app.icrService = current;
                                        }
                                        local = current;
                                    }
                                }
                                ICRApi service = (ICRApi) local;
                                // db() may open the database on this line. It runs after the
                                // icrService lock is released, so the two locks are never nested.
                                AppDatabase database = app.db();
                                ICRSearchRepository dao = database.getIcrSearchDao();
                                // A null DAO fails here with NullPointerException instead of
                                // reaching the repository.
                                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                                return (T) new ICRRepository(service, dao);
                            }
                        case 5:
                            {
                                ActivityComponent component = ActivityComponent.this;
                                Provider repository = component.locationSearchRepoProvider;
                                if (repository == null) {
                                    repository = component.new FactoryProvider<>(6);
                                    component.locationSearchRepoProvider = repository;
                                }
                                return (T) new LocationSearchViewModelFactory(repository);
                            }
                        case 6:
                            {
                                // The same CommonApi instance that case 10 passes to
                                // AppRepository.
                                CommonApi service = AppComponent.appService(AppComponent.this);
                                return (T) new LocationSearchRepository(service);
                            }
                        case 7:
                            {
                                Provider<UserRepository2> provider = ActivityComponent.this.getUserRepoProvider();
                                return (T) new LoginViewModelFactory(provider);
                            }
                        case 8:
                            {
                                AppComponent app = AppComponent.this;
                                // userService and userDataSource are resolved before the apiMapper
                                // lock is taken, so neither is nested under it.
                                UserApi service = AppComponent.userService(app);
                                UserStore userStore = app.userDataSource();
                                Object local = app.apiMapper;
                                if (local instanceof MemoizedSentinel) {
                                    // apiMapper is app-wide. Its lock is held while moshi() takes
                                    // the moshi lock, giving the order apiMapper, then moshi.
                                    synchronized (local) {
                                        Object current = app.apiMapper;
                                        if (current instanceof MemoizedSentinel) {
                                            Moshi moshi = app.moshi();
                                            current = new MoshiHolder(moshi);
                                            DoubleCheck.reentrantCheck(app.apiMapper, current);
                                            app.apiMapper = current;
                                        }
                                        local = current;
                                    }
                                }
                                MoshiHolder mapper = (MoshiHolder) local;
                                // Each call gives a new UserRepository2 over the shared service,
                                // store and mapper.
                                return (T) new UserRepository2(service, userStore, mapper);
                            }
                        case 9:
                            {
                                ActivityComponent component = ActivityComponent.this;
                                Provider repository = component.profileRepoProvider;
                                if (repository == null) {
                                    repository = component.new FactoryProvider<>(10);
                                    component.profileRepoProvider = repository;
                                }
                                // The main factory receives both the profile repository provider
                                // (id 10) and the shared UserRepository2 provider.
                                Provider<UserRepository2> provider = component.getUserRepoProvider();
                                return (T) new MainViewModelFactory(repository, provider);
                            }
                        case 10:
                            {
                                CommonApi service = AppComponent.appService(AppComponent.this);
                                return (T) new AppRepository(service);
                            }
                        case 11:
                            {
                                ActivityComponent component = ActivityComponent.this;
                                Provider repository = component.ocrRepoProvider;
                                if (repository == null) {
                                    repository = component.new FactoryProvider<>(12);
                                    component.ocrRepoProvider = repository;
                                }
                                return (T) new OCRViewModelFactory(repository);
                            }
                        case 12:
                            {
                                AppComponent app = AppComponent.this;
                                Object local = app.ocrService;
                                if (local instanceof MemoizedSentinel) {
                                    synchronized (local) {
                                        Object current = app.ocrService;
                                        if (current instanceof MemoizedSentinel) {
                                            Retrofit retrofit = app.retrofit();
                                            current = retrofit.create(OceanApi.class);
                                            DoubleCheck.reentrantCheck(app.ocrService, current);
                                            app.ocrService = current;
                                        }
                                        local = current;
                                    }
                                }
                                OceanApi service = (OceanApi) local;
                                // As in case 4, db() runs after the service lock is released and
                                // may open the database here.
                                AppDatabase database = app.db();
                                OCRSearchRepository dao = database.getOcrSearchDao();
                                Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
                                return (T) new OCRRepository(service, dao);
                            }
                        case 13:
                            {
                                ActivityComponent component = ActivityComponent.this;
                                Provider repository = component.poiRepoProvider;
                                if (repository == null) {
                                    repository = component.new FactoryProvider<>(14);
                                    component.poiRepoProvider = repository;
                                }
                                return (T) new PoiSearchViewModelFactory(repository);
                            }
                        case 14:
                            {
                                // AmapRepository is built over the shared TruckApi, the same
                                // instance case 17 gives to TruckingRepository.
                                TruckApi service = AppComponent.truck(AppComponent.this);
                                return (T) new AmapRepository(service);
                            }
                        case 15:
                            {
                                Provider<UserRepository2> provider = ActivityComponent.this.getUserRepoProvider();
                                return (T) new RegistryViewModelFactory(provider);
                            }
                        case 16:
                            {
                                ActivityComponent component = ActivityComponent.this;
                                Provider repository = component.truckingRepoProvider;
                                if (repository == null) {
                                    repository = component.new FactoryProvider<>(17);
                                    component.truckingRepoProvider = repository;
                                }
                                return (T) new TruckingViewModelFactory(repository);
                            }
                        case 17:
                            {
                                TruckApi service = AppComponent.truck(AppComponent.this);
                                return (T) new TruckingRepository(service);
                            }
                        default:
                            {
                                int id = this.id;
                                // Reached only for an id outside 0 to 17, for example a provider
                                // created with 18; the id becomes the error message.
                                throw new AssertionError(id);
                            }
                    }
                }
            }

            /**
             * Fragment level, nested in an activity component. It has no caches of its own and
             * reads everything through the enclosing components.
             */
            public final class FragmentComponent extends FragmentComponentBase {
                public final Fragment fragment;

                public FragmentComponent(Fragment fragment, AppComponentAccess access) {
                    this.fragment = fragment;
                }

                /**
                 * Fragment variant of getActivityViewModelFactory(). It reuses the owning activity
                 * component's map, and therefore its cached providers, and passes the fragment's
                 * arguments, which may be null.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
                    Fragment fragment = this.fragment;
                    // The same Application cast as in the activity variant.
                    Application applicationContext = (Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.appModule).getApplicationContext();
                    Objects.requireNonNull(applicationContext,
                            "Cannot return null from a non-@Nullable @Provides method");
                    Map map = ActivityComponent.this.createViewModelMap();
                    Bundle arguments = fragment.getArguments();
                    SavedStateViewModelFactory defaultFactory = new SavedStateViewModelFactory(applicationContext, fragment, arguments);
                    return Collections.singleton(new HiltViewModelFactory(fragment, arguments, defaultFactory, map));
                }

                @Override
                public void inject(EmailLoginDialog dialog) {}
            }

            /**
             * fragment(...) must be called before build(). Otherwise the component holds null, and
             * getFragmentViewModelFactory throws NullPointerException at fragment.getArguments().
             */
            public final class FragmentBuilder implements FragmentComponentBuilder {
                public Fragment fragment;

                public FragmentBuilder(AppComponentAccess access) {}

                @Override
                public FragmentBuilder fragment(Fragment fragment) {
                    // Returns this so the setter and build() can be chained.
                    this.fragment = fragment;
                    return this;
                }

                @Override
                public FragmentComponent build() {
                    return new FragmentComponent(fragment, null);
                }
            }
        }

        /**
         * activity(...) must be called before build(). A null activity makes
         * getActivityViewModelFactory throw NullPointerException at activity.getIntent().
         */
        public final class ActivityBuilder implements ActivityComponentBuilder {
            public Activity activity;

            public ActivityBuilder(AppComponentAccess access) {}

            @Override
            public ActivityBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public ActivityComponent build() {
                return new ActivityComponent(activity, null);
            }
        }
    }

    /**
     * Each build() makes an independent retained component with an empty UserRepository cache,
     * under the same AppComponent singletons.
     */
    public final class ActivityRetainedBuilder implements ActivityRetainedComponentBuilder {
        public ActivityRetainedBuilder(AppComponentAccess access) {}

        @Override
        public ActivityRetainedComponent build() {
            return new ActivityRetainedComponent(null);
        }
    }
}
