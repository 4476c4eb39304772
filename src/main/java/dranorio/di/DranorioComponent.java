/*
 * Builds the object graph for a data-collection feature on top of an AppComponent and serves it
 * through the DranorioDependencies methods. The constructor wires javax.inject providers: fourteen
 * nested adapters each forward one AppComponent getter, and factory providers combine them. The
 * chain ends in two DoubleCheck-wrapped providers that keep one CellInfoCollector and one
 * CollectorManager for this component's life. The interface methods mix those two shared objects
 * with objects made fresh on each call, such as CollectionController, CollectionConfig,
 * GeofenceManager and most parts of DataCollector. Almost every value read from the AppComponent
 * passes through Objects.requireNonNull, so a missing dependency throws a NullPointerException in
 * the method that needs it.
 */
package dranorio.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import app.messaging.AppManifest;
import app.messaging.ConsentManager;
import app.core.AppInfo;
import app.core.AppState;
import app.core.LocationTracker;
import app.core.NetworkMonitor;
import app.core.ScreenSizeProvider;
import app.dranorio.messages.CollectionConfig;
import app.dranorio.messages.CollectionController;
import app.dranorio.messages.CollectorManager;
import app.dranorio.messages.DataCollector;
import app.dranorio.messages.SyncFactory;
import c.a.a.geofence.GeofenceManager;
import c.a.a.messages.DownstreamDependencies;
import app.dranorio.parsing.CollectorSet;
import app.dranorio.parsing.ConnectionCollector;
import app.dranorio.parsing.CellInfoCollector;
import app.dranorio.parsing.DeviceConstantDataSource;
import app.dranorio.parsing.DeviceData;
import app.dranorio.parsing.DeviceFactory;
import app.dranorio.parsing.DeviceInfoFactory;
import app.dranorio.parsing.HttpClientFactory;
import app.dranorio.parsing.JobFactory;
import app.dranorio.parsing.NetworkInfo;
import app.dranorio.parsing.NetworkInfoFactory;
import app.dranorio.parsing.PreferencesFactory;
import app.dranorio.parsing.Sessions;
import app.dranorio.parsing.TelephonyFactory;
import app.publicip.PublicIpRepository;
import app.publicip.PublicIpRepositoryFactory;
import app.di.AppComponent;
import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;
import app.injection.DeviceState;
import app.messaging2.UpstreamMessenger;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.dranorio.tasks.DranorioCollectionTask;
import co.brimevio.plus.utils.HttpUtils;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Each interface method does one of three things: forwards an AppComponent getter, returns a
 * scoped object held here, or builds new objects on that call.
 */
public final class DranorioComponent implements DranorioDependencies {
    /**
     * Every nested provider and most interface methods read from this component on each call
     * instead of caching what it returns.
     */
    public final AppComponent appComponent;
    /**
     * These fields are public and non-final, but the factories below capture the provider object
     * itself at construction. Reassigning a field later does not change what an already-built
     * factory or the scoped CollectorManager uses.
     */
    public Provider<UpstreamMessenger> repositoryProvider;
    public Provider<AppInfo> buildInfoProvider;
    public Provider<HttpUtils> httpUtilsProvider;
    public Provider<MoshiProvider> configProvider;
    public Provider<BrimevioConfig> sdkConfigProvider;
    public Provider<CollectorSet> collectorProvider;
    public Provider<Sessions> storageProvider;
    public Provider<Context> contextProvider;
    public Provider<TelephonyManager> telephonyManagerProvider;
    public Provider<AppManifest> appInfoProvider;
    /**
     * Despite the name, this field holds the scoped CellInfoCollector made by TelephonyFactory.
     * getDataCollector and SyncFactory both receive this one provider, so any get() through it
     * yields the same instance.
     */
    public Provider<CellInfoCollector> workerFactoryProvider;
    /**
     * Scoped CollectorManager. The first get() runs SyncFactory, which was handed nine providers,
     * and later calls return that cached object. injectCollectionTask, createCollector,
     * getDataCollector and getCollectorManager all share it.
     */
    public Provider<CollectorManager> collectorRegistry;

    /**
     * The nested providers only store the component here. Their AppComponent getters run later,
     * when something calls get().
     */
    public DranorioComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        repositoryProvider = new DataStoreProvider(appComponent);
        buildInfoProvider = new AppSettingsProvider(appComponent);
        httpUtilsProvider = new HttpUtilsProvider(appComponent);
        configProvider = new AppConfigProvider(appComponent);
        sdkConfigProvider = new SdkConfigProvider(appComponent);
        // A factory receives a field's value at the moment it is built. Every provider here is
        // therefore assigned before it is passed on, and moving a line above the assignment of a
        // provider it takes would hand that factory null.
        collectorProvider = new HttpClientFactory(buildInfoProvider, httpUtilsProvider, configProvider, new CoreConfigProvider(appComponent), sdkConfigProvider);
        // buildInfoProvider is shared with collectorProvider. PreferencesProvider, like
        // CoreConfigProvider above, is created inline because only this one factory takes it.
        storageProvider = new PreferencesFactory(buildInfoProvider, new PreferencesProvider(appComponent));
        contextProvider = new ContextProvider(appComponent);
        telephonyManagerProvider = new TelephonyManagerProvider(appComponent);
        appInfoProvider = new OptionsProvider(appComponent);
        // Wrapped in DoubleCheck so every get() returns one shared CellInfoCollector for the life of
        // this component. The three providers passed in are only read when that first instance is
        // built.
        workerFactoryProvider = DoubleCheck.provider(
                new TelephonyFactory(contextProvider, telephonyManagerProvider, appInfoProvider));
        // These providers are locals, not fields: they exist only to feed the factories given to
        // SyncFactory. The ScreenSizeProvider adapter is shared by DeviceInfoFactory and
        // NetworkInfoFactory.
        DeviceIdentityProvider deviceIdentityProvider = new DeviceIdentityProvider(appComponent);
        DeviceInfoFactory deviceInfoFactoryProvider = new DeviceInfoFactory(deviceIdentityProvider);
        NetworkMonitorProvider networkMonitorProvider = new NetworkMonitorProvider(appComponent);
        ServiceGatewayProvider serviceGatewayProvider = new ServiceGatewayProvider(appComponent);
        // JobFactory gets its own PublicIpRepositoryFactory. That factory is built from the same
        // config, HTTP and SDK-config providers that getDataCollector later reads directly to make
        // a PublicIpRepository by hand.
        JobFactory jobFactoryProvider = new JobFactory(networkMonitorProvider, new PublicIpRepositoryFactory(configProvider, httpUtilsProvider, sdkConfigProvider), serviceGatewayProvider, buildInfoProvider);
        NetworkInfoFactory networkInfoFactoryProvider = new NetworkInfoFactory(contextProvider, telephonyManagerProvider, deviceIdentityProvider, buildInfoProvider);
        DeviceFactory deviceFactoryProvider = new DeviceFactory(contextProvider, serviceGatewayProvider, networkMonitorProvider, appInfoProvider);
        // JobSchedulerProvider is created inline and supplies the AppState from
        // getSettingsComponent. DoubleCheck makes this whole SyncFactory graph resolve once, on
        // the first get().
        collectorRegistry = DoubleCheck.provider(new SyncFactory(repositoryProvider, collectorProvider, storageProvider, workerFactoryProvider,
                deviceInfoFactoryProvider, jobFactoryProvider, networkInfoFactoryProvider, deviceFactoryProvider, new JobSchedulerProvider(appComponent)));
    }

    /**
     * Adapts getUpstreamMessenger to Provider. Each get() asks the component again and throws
     * NullPointerException with the shown message on null, and the other checked adapters below
     * follow the same pattern.
     */
    public static class DataStoreProvider implements Provider<UpstreamMessenger> {
        public final AppComponent component;

        public DataStoreProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public UpstreamMessenger get() {
            UpstreamMessenger upstreamMessenger = component.getUpstreamMessenger();
            Objects.requireNonNull(upstreamMessenger, "Cannot return null from a non-@Nullable component method");
            return upstreamMessenger;
        }
    }

    /**
     * Supplies the AppInfo from getAppInfo; despite the name, no settings object is involved.
     */
    public static class AppSettingsProvider implements Provider<AppInfo> {
        public final AppComponent component;

        public AppSettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppInfo get() {
            AppInfo appInfo = component.getAppInfo();
            Objects.requireNonNull(appInfo, "Cannot return null from a non-@Nullable component method");
            return appInfo;
        }
    }

    public static class HttpUtilsProvider implements Provider<HttpUtils> {
        public final AppComponent component;

        public HttpUtilsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public HttpUtils get() {
            HttpUtils utils = component.getHttpUtils();
            Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable component method");
            return utils;
        }
    }

    /**
     * Supplies the MoshiProvider from getMoshiProvider, which feeds HttpClientFactory and
     * PublicIpRepositoryFactory.
     */
    public static class AppConfigProvider implements Provider<MoshiProvider> {
        public final AppComponent component;

        public AppConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public MoshiProvider get() {
            MoshiProvider moshiProvider = component.getMoshiProvider();
            Objects.requireNonNull(moshiProvider, "Cannot return null from a non-@Nullable component method");
            return moshiProvider;
        }
    }

    /**
     * Supplies the ConsentManager. An instance of this adapter is created only as an argument to
     * HttpClientFactory.
     */
    public static class CoreConfigProvider implements Provider<ConsentManager> {
        public final AppComponent component;

        public CoreConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ConsentManager get() {
            ConsentManager consentManager = component.getConsentManager();
            Objects.requireNonNull(consentManager, "Cannot return null from a non-@Nullable component method");
            return consentManager;
        }
    }

    public static class SdkConfigProvider implements Provider<BrimevioConfig> {
        public final AppComponent component;

        public SdkConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public BrimevioConfig get() {
            BrimevioConfig sdkConfig = component.getBrimevioConfig();
            Objects.requireNonNull(sdkConfig, "Cannot return null from a non-@Nullable component method");
            return sdkConfig;
        }
    }

    public static class PreferencesProvider implements Provider<SharedPreferences> {
        public final AppComponent component;

        public PreferencesProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public SharedPreferences get() {
            SharedPreferences preferences = component.getSharedPreferences();
            Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
            return preferences;
        }
    }

    public static class ContextProvider implements Provider<Context> {
        public final AppComponent component;

        public ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public Context get() {
            Context context = component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }

    /**
     * This is the one adapter with no null check. Whatever getSystemTelephonyManager returns, null
     * included, flows on to TelephonyFactory and NetworkInfoFactory.
     */
    public static class TelephonyManagerProvider implements Provider<TelephonyManager> {
        public final AppComponent component;

        public TelephonyManagerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public TelephonyManager get() {
            return component.getSystemTelephonyManager();
        }
    }

    public static class OptionsProvider implements Provider<AppManifest> {
        public final AppComponent component;

        public OptionsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppManifest get() {
            AppManifest appManifest = component.getAppManifest();
            Objects.requireNonNull(appManifest, "Cannot return null from a non-@Nullable component method");
            return appManifest;
        }
    }

    /**
     * Supplies the ScreenSizeProvider; despite the name, no device identity is read here.
     */
    public static class DeviceIdentityProvider implements Provider<ScreenSizeProvider> {
        public final AppComponent component;

        public DeviceIdentityProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public ScreenSizeProvider get() {
            ScreenSizeProvider screenSizeProvider = component.getScreenSizeProvider();
            Objects.requireNonNull(screenSizeProvider, "Cannot return null from a non-@Nullable component method");
            return screenSizeProvider;
        }
    }

    public static class NetworkMonitorProvider implements Provider<NetworkMonitor> {
        public final AppComponent component;

        public NetworkMonitorProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public NetworkMonitor get() {
            NetworkMonitor networkMonitor = component.getNetworkMonitor();
            Objects.requireNonNull(networkMonitor, "Cannot return null from a non-@Nullable component method");
            return networkMonitor;
        }
    }

    /**
     * Supplies the LocationTracker from getLocationTracker.
     */
    public static class ServiceGatewayProvider implements Provider<LocationTracker> {
        public final AppComponent component;

        public ServiceGatewayProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public LocationTracker get() {
            LocationTracker locationTracker = component.getLocationTracker();
            Objects.requireNonNull(locationTracker, "Cannot return null from a non-@Nullable component method");
            return locationTracker;
        }
    }

    /**
     * Supplies the AppState returned by getSettingsComponent, which SyncFactory receives last
     * among its arguments.
     */
    public static class JobSchedulerProvider implements Provider<AppState> {
        public final AppComponent component;

        public JobSchedulerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public AppState get() {
            AppState appState = component.getSettingsComponent();
            Objects.requireNonNull(appState, "Cannot return null from a non-@Nullable component method");
            return appState;
        }
    }

    /**
     * Field injection for a collection task. The config is fetched and checked before any field is
     * written, so a null config leaves the task untouched.
     */
    @Override
    public void injectCollectionTask(DranorioCollectionTask task) {
        BrimevioConfig sdkConfig = appComponent.getBrimevioConfig();
        Objects.requireNonNull(sdkConfig, "Cannot return null from a non-@Nullable component method");
        task.brimevioConfig = sdkConfig;
        // The task gets the shared CollectorManager, and this call builds it if nothing has asked
        // for it yet.
        task.collectorExecutor = collectorRegistry.get();
    }

    /**
     * Wraps the shared CollectorManager in a new CollectionController on every call.
     * getDataCollector and getDownstreamDependencies each call this, so no two of their results
     * share a controller.
     */
    public final CollectionController createCollector() {
        // The manager is fetched first, so the scoped instance gets built and cached even if the
        // config step below then throws.
        CollectorManager collectorManager = collectorRegistry.get();
        // The controller gets its own CollectionConfig, a different object from any config another
        // caller receives.
        CollectionConfig config = getCollectionConfig();
        BrimevioConfig sdkConfig = appComponent.getBrimevioConfig();
        Objects.requireNonNull(sdkConfig, "Cannot return null from a non-@Nullable component method");
        return new CollectionController(collectorManager, config, sdkConfig);
    }

    /**
     * A new CollectionConfig is built on every call from the current BrimevioConfig and DeviceState.
     * Two calls return distinct objects.
     */
    @Override
    public CollectionConfig getCollectionConfig() {
        BrimevioConfig sdkConfig = appComponent.getBrimevioConfig();
        Objects.requireNonNull(sdkConfig, "Cannot return null from a non-@Nullable component method");
        DeviceState deviceState = appComponent.getDeviceState();
        Objects.requireNonNull(deviceState, "Cannot return null from a non-@Nullable component method");
        return new CollectionConfig(sdkConfig, deviceState);
    }

    /**
     * Plain pass-through; no object is built and nothing is cached here.
     */
    @Override
    public BrimevioLifecycle getLifecycle() {
        BrimevioLifecycle lifecycle = appComponent.getBrimevioLifecycle();
        Objects.requireNonNull(lifecycle, "Cannot return null from a non-@Nullable component method");
        return lifecycle;
    }

    /**
     * All five dependencies are checked before construction, so a NullPointerException here means
     * no GeofenceManager was made. Each call returns a new instance.
     */
    @Override
    public GeofenceManager getGeofenceManager() {
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        UpstreamMessenger upstreamMessenger = appComponent.getUpstreamMessenger();
        Objects.requireNonNull(upstreamMessenger, "Cannot return null from a non-@Nullable component method");
        DeviceState deviceState = appComponent.getDeviceState();
        Objects.requireNonNull(deviceState, "Cannot return null from a non-@Nullable component method");
        AppState settings = appComponent.getSettingsComponent();
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
        MoshiProvider moshiProvider = appComponent.getMoshiProvider();
        Objects.requireNonNull(moshiProvider, "Cannot return null from a non-@Nullable component method");
        return new GeofenceManager(context, upstreamMessenger, deviceState, settings, moshiProvider);
    }

    /**
     * Assembles a DataCollector from thirteen arguments. Only the CollectorManager and the
     * CellInfoCollector are shared scoped objects; the rest are AppComponent values or objects
     * built new on this call. Getters such as getContext and getBrimevioConfig are called again
     * for each object that needs them, and the results are not reused.
     */
    @Override
    public DataCollector getDataCollector() {
        Context context = appComponent.getContext();
        Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
        AppState settings = appComponent.getSettingsComponent();
        Objects.requireNonNull(settings, "Cannot return null from a non-@Nullable component method");
        BrimevioConfig sdkConfig = appComponent.getBrimevioConfig();
        Objects.requireNonNull(sdkConfig, "Cannot return null from a non-@Nullable component method");
        // The scoped manager is built here on first use, before the later null checks. If one of
        // those checks throws, the manager stays cached for the next call.
        CollectorManager collectorManager = collectorRegistry.get();
        MoshiProvider moshiProvider = appComponent.getMoshiProvider();
        Objects.requireNonNull(moshiProvider, "Cannot return null from a non-@Nullable component method");
        // createCollector fetches the same CollectorManager and builds its own CollectionConfig.
        // The controller's config is therefore a separate object from the one built near the end
        // for DataCollector, though both come from the same two getters.
        CollectionController controller = createCollector();
        // Shared CellInfoCollector: the same instance the CollectorManager graph received through
        // TelephonyFactory.
        CellInfoCollector deviceJobFactory = workerFactoryProvider.get();
        ScreenSizeProvider screenSizeProvider = appComponent.getScreenSizeProvider();
        Objects.requireNonNull(screenSizeProvider, "Cannot return null from a non-@Nullable component method");
        // Built directly around the ScreenSizeProvider rather than through a provider, so each
        // DataCollector gets its own data source.
        DeviceConstantDataSource deviceConstantDataSource = new DeviceConstantDataSource(screenSizeProvider);

        // These four values match NetworkInfoFactory's inputs, in the same order, but NetworkInfo
        // is constructed here directly.
        Context networkContext = appComponent.getContext();
        Objects.requireNonNull(networkContext, "Cannot return null from a non-@Nullable component method");
        // Not null-checked, as in TelephonyManagerProvider, so NetworkInfo can receive null.
        TelephonyManager telephonyManager = appComponent.getSystemTelephonyManager();
        ScreenSizeProvider networkScreenSizeProvider = appComponent.getScreenSizeProvider();
        Objects.requireNonNull(networkScreenSizeProvider, "Cannot return null from a non-@Nullable component method");
        AppInfo networkAppInfo = appComponent.getAppInfo();
        Objects.requireNonNull(networkAppInfo, "Cannot return null from a non-@Nullable component method");
        NetworkInfo networkInfo = new NetworkInfo(networkContext, telephonyManager, networkScreenSizeProvider, networkAppInfo);

        NetworkMonitor networkMonitor = appComponent.getNetworkMonitor();
        Objects.requireNonNull(networkMonitor, "Cannot return null from a non-@Nullable component method");
        MoshiProvider ipMoshiProvider = appComponent.getMoshiProvider();
        Objects.requireNonNull(ipMoshiProvider, "Cannot return null from a non-@Nullable component method");
        HttpUtils utils = appComponent.getHttpUtils();
        Objects.requireNonNull(utils, "Cannot return null from a non-@Nullable component method");
        BrimevioConfig ipSdkConfig = appComponent.getBrimevioConfig();
        Objects.requireNonNull(ipSdkConfig, "Cannot return null from a non-@Nullable component method");
        // A new repository is made on each call from the same three values
        // PublicIpRepositoryFactory was given in the constructor.
        PublicIpRepository publicIpRepository = new PublicIpRepository(ipMoshiProvider, utils, ipSdkConfig);
        LocationTracker locationTracker = appComponent.getLocationTracker();
        Objects.requireNonNull(locationTracker, "Cannot return null from a non-@Nullable component method");
        AppInfo connectionAppInfo = appComponent.getAppInfo();
        Objects.requireNonNull(connectionAppInfo, "Cannot return null from a non-@Nullable component method");
        // ConnectionCollector's four inputs match JobFactory's (network monitor, public IP source,
        // location tracker, AppInfo), in the same order.
        ConnectionCollector connectionCollector = new ConnectionCollector(networkMonitor, publicIpRepository,
                locationTracker, connectionAppInfo);

        Context deviceContext = appComponent.getContext();
        Objects.requireNonNull(deviceContext, "Cannot return null from a non-@Nullable component method");
        LocationTracker deviceLocationTracker = appComponent.getLocationTracker();
        Objects.requireNonNull(deviceLocationTracker, "Cannot return null from a non-@Nullable component method");
        NetworkMonitor deviceNetworkMonitor = appComponent.getNetworkMonitor();
        Objects.requireNonNull(deviceNetworkMonitor, "Cannot return null from a non-@Nullable component method");
        AppManifest appManifest = appComponent.getAppManifest();
        Objects.requireNonNull(appManifest, "Cannot return null from a non-@Nullable component method");
        // DeviceData's four inputs match DeviceFactory's (context, location tracker, network
        // monitor, AppManifest), in the same order.
        DeviceData deviceData = new DeviceData(deviceContext, deviceLocationTracker, deviceNetworkMonitor, appManifest);

        // A new GeofenceManager, separate from any returned by other calls to getGeofenceManager
        // or getDownstreamDependencies.
        GeofenceManager geofenceManager = getGeofenceManager();
        // This is the second CollectionConfig built in this call, after the one createCollector
        // made for the controller.
        CollectionConfig config = getCollectionConfig();
        return new DataCollector(context, settings, sdkConfig, collectorManager, moshiProvider,
                controller, deviceJobFactory, deviceConstantDataSource, networkInfo, connectionCollector, deviceData, geofenceManager, config);
    }

    /**
     * Direct pass-through of the AppComponent's ConsentManager, with the usual null check.
     */
    @Override
    public ConsentManager getConsentManager() {
        ConsentManager consentManager = appComponent.getConsentManager();
        Objects.requireNonNull(consentManager, "Cannot return null from a non-@Nullable component method");
        return consentManager;
    }

    /**
     * Returns the component's messenger directly, so it does not go through repositoryProvider.
     */
    @Override
    public UpstreamMessenger getUpstreamMessenger() {
        UpstreamMessenger upstreamMessenger = appComponent.getUpstreamMessenger();
        Objects.requireNonNull(upstreamMessenger, "Cannot return null from a non-@Nullable component method");
        return upstreamMessenger;
    }

    /**
     * Bundles the messenger with a new controller and a new GeofenceManager. Two calls give two
     * bundles whose controllers both wrap the same CollectorManager.
     */
    @Override
    public DownstreamDependencies getDownstreamDependencies() {
        UpstreamMessenger upstreamMessenger = appComponent.getUpstreamMessenger();
        Objects.requireNonNull(upstreamMessenger, "Cannot return null from a non-@Nullable component method");
        CollectionController controller = createCollector();
        GeofenceManager geofenceManager = getGeofenceManager();
        return new DownstreamDependencies(upstreamMessenger, controller, geofenceManager);
    }

    /** The shared CollectorManager, the one the tasks and collectors use. */
    @Override
    public CollectorManager getCollectorManager() {
        return collectorRegistry.get();
    }
}
