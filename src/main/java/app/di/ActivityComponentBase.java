package app.di;

import app.core.glance.main.SplashActivity_GeneratedInjector;
import app.icr.detail.actions.ICRDetailInjector;
import app.icr.detail.actions.ICRMainInjector;
import app.icr.detail.actions.ICRSearchListInjector;
import app.main.ui.items.MainUiInjector;
import app.ocean.ocr.callbacks.OCRDetailInjector;
import app.ocean.ocr.callbacks.OCRMainInjector;
import app.ocean.ocr.callbacks.OCRSearchListInjector;
import app.trucking.dialog.TruckDetailInjector;
import app.trucking.dialog.TruckLocationListInjector;
import app.trucking.dialog.TruckQuoteInfoInjector;
import app.trucking.dialog.TruckingMainInjector;
import app.ui.custom.broker.actions.CustomBrokerInjector;
import app.ui.custom.broker.actions.CustomBrokerQuotationInjector;
import app.ui.injection.bundleservice.BundleServiceInjector;
import app.ui.injection.locationsearch.LocationSearchInjector;
import app.ui.injection.poi.PoiSearchInjector;
import app.ui.injection.user.LoginInjector;
import app.ui.injection.user.ProfileInjector;
import app.ui.injection.user.RegistryInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * One component per activity: it injects each screen, gives the view-model factory and builds
 * the fragment components.
 */
public abstract class ActivityComponentBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, SplashActivity_GeneratedInjector,
        BundleServiceInjector, CustomBrokerInjector, CustomBrokerQuotationInjector, ICRDetailInjector, ICRMainInjector,
        ICRSearchListInjector, LocationSearchInjector, LoginInjector, MainUiInjector, OCRDetailInjector, OCRMainInjector,
        OCRSearchListInjector, PoiSearchInjector, ProfileInjector, RegistryInjector, TruckDetailInjector,
        TruckLocationListInjector, TruckQuoteInfoInjector, TruckingMainInjector {
}
