package app.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import com.google.android.gms.location.LocationServices;

import javax.inject.Provider;

import app.core.AppInfo;
import app.core.AppState;
import app.core.DeviceId;
import app.core.LocationTracker;
import app.core.NetworkMonitor;
import app.core.ScreenSizeProvider;
import app.debug.command.BrimevioConfig;
import app.debug.command.MoshiProvider;
import app.factory.BrimevioConfigFactory;
import app.injection.DeviceState;
import app.injection.DeviceStateFactory;
import app.messaging.AppManifest;
import app.messaging.AppSettings;
import app.messaging.ConsentManager;
import app.messaging.NetworkInfoProvider;
import app.messaging.NetworkStatus;
import app.messaging.PostOfficeHolder;
import app.messaging.RegistrationService;
import app.messaging.Telephony;
import app.messaging.TopicManager;
import app.messaging.TopicManagerHolder;
import app.messaging.UserCredentials;
import app.messaging.handlers.HandlerDependencies;
import app.messaging.upstream.StampDependenciesFactory;
import app.messaging.upstream.CourierManagerFactory;
import app.messaging.upstream.ParcelDispatcherFactory;
import app.messaging.upstream.ParcelDispatcher;
import app.messaging.upstream.UpstreamMessengerFactory;
import app.messaging.upstream.StampDependencies;
import app.messaging.upstream.MessageStoreFactory;
import app.messaging2.CourierManager;
import app.messaging2.MessageStore;
import app.messaging2.UpstreamMessenger;
import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.tasks.UpstreamSenderTask;
import co.brimevio.plus.utils.HttpUtils;
import dagger.internal.DoubleCheck;

/**
 * The core graph: one instance of each service, built on first use from the factories.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class AppComponentImpl implements AppComponent {
    private final Context context;
    private final Provider<Context> contextProvider;
    private final Provider<MoshiProvider> moshiProvider;
    private final Provider<BrimevioConfig> configProvider;
    private final Provider<AppState> appStateProvider;
    private final Provider<AppManifest> manifestProvider;
    private final Provider<DeviceState> deviceStateProvider;
    private final Provider<MessageStore> messageStoreProvider;
    private final Provider<CourierManager> courierManagerProvider;
    private final Provider<DeviceId> deviceIdProvider;
    private final Provider<Telephony> telephonyProvider;
    private final Provider<StampDependencies> stampProvider;
    private final Provider<BrimevioLifecycle> lifecycleProvider;
    private final Provider<UpstreamMessenger> upstreamMessengerProvider;
    private final Provider<ParcelDispatcher> parcelDispatcherProvider;
    private final Provider<AppInfo> appInfoProvider;
    private final Provider<ScreenSizeProvider> screenSizeProvider;
    private final Provider<TopicManager> topicManagerProvider;
    private final Provider<RegistrationService> registrationProvider;
    private final Provider<HandlerDependencies> handlerDependenciesProvider;
    private final Provider<LocationTracker> locationTrackerProvider;
    private final Provider<ConsentManager> consentManagerProvider;
    private final Provider<AppSettings> appSettingsProvider;
    private final Provider<NetworkMonitor> networkMonitorProvider;
    private final Provider<NetworkStatus> networkStatusProvider;
    private final Provider<NetworkInfoProvider> networkInfoProvider;
    private final Provider<HttpUtils> httpUtilsProvider;

    public AppComponentImpl(Context context) {
        this.context = context.getApplicationContext();
        contextProvider = () -> this.context;
        moshiProvider = DoubleCheck.provider((Provider<MoshiProvider>) MoshiProvider::new);
        configProvider = DoubleCheck.provider(new BrimevioConfigFactory(contextProvider, moshiProvider));
        appStateProvider = DoubleCheck.provider((Provider<AppState>) () -> new AppState(this.context, moshiProvider.get()));
        manifestProvider = DoubleCheck.provider((Provider<AppManifest>) () -> new AppManifest(this.context));
        deviceStateProvider = DoubleCheck.provider(new DeviceStateFactory(contextProvider, configProvider, appStateProvider));
        messageStoreProvider = DoubleCheck.provider(new MessageStoreFactory(moshiProvider, configProvider, contextProvider));
        courierManagerProvider = DoubleCheck.provider(new CourierManagerFactory(configProvider, manifestProvider));
        deviceIdProvider = DoubleCheck.provider((Provider<DeviceId>) DeviceId::new);
        telephonyProvider = DoubleCheck.provider((Provider<Telephony>) Telephony::new);
        stampProvider = DoubleCheck.provider(new StampDependenciesFactory(deviceIdProvider, manifestProvider, telephonyProvider, contextProvider, courierManagerProvider));
        lifecycleProvider = DoubleCheck.provider((Provider<BrimevioLifecycle>) BrimevioLifecycle::new);
        upstreamMessengerProvider = DoubleCheck.provider(new UpstreamMessengerFactory(deviceStateProvider, messageStoreProvider, stampProvider, moshiProvider, configProvider, lifecycleProvider));
        parcelDispatcherProvider = DoubleCheck.provider(new ParcelDispatcherFactory(upstreamMessengerProvider, courierManagerProvider, moshiProvider));
        appInfoProvider = DoubleCheck.provider((Provider<AppInfo>) () -> new AppInfo(this.context));
        screenSizeProvider = DoubleCheck.provider((Provider<ScreenSizeProvider>) () -> new ScreenSizeProvider(this.context));
        topicManagerProvider = DoubleCheck.provider((Provider<TopicManager>) () -> new TopicManager(courierManagerProvider.get()));
        registrationProvider = DoubleCheck.provider((Provider<RegistrationService>) () -> new RegistrationService(this.context,
                upstreamMessengerProvider.get(), screenSizeProvider.get(), deviceIdProvider.get(), lifecycleProvider.get(),
                configProvider.get(), topicManagerProvider.get(), deviceStateProvider.get(), appInfoProvider.get(),
                courierManagerProvider.get(), new UserCredentials(appStateProvider.get()), appStateProvider.get()));
        handlerDependenciesProvider = DoubleCheck.provider((Provider<HandlerDependencies>) () -> new HandlerDependencies(
                upstreamMessengerProvider.get(), new PostOfficeHolder(upstreamMessengerProvider.get()),
                registrationProvider.get(), new TopicManagerHolder(topicManagerProvider.get()), configProvider.get(),
                appInfoProvider.get()));
        locationTrackerProvider = DoubleCheck.provider((Provider<LocationTracker>) () -> new LocationTracker(this.context,
                LocationServices.getFusedLocationProviderClient(this.context), manifestProvider.get()));
        consentManagerProvider = DoubleCheck.provider((Provider<ConsentManager>) ConsentManager::new);
        appSettingsProvider = DoubleCheck.provider((Provider<AppSettings>) AppSettings::new);
        networkMonitorProvider = DoubleCheck.provider((Provider<NetworkMonitor>) NetworkMonitor::new);
        networkStatusProvider = DoubleCheck.provider((Provider<NetworkStatus>) NetworkStatus::new);
        networkInfoProvider = DoubleCheck.provider((Provider<NetworkInfoProvider>) () -> new NetworkInfoProvider(this.context));
        httpUtilsProvider = DoubleCheck.provider((Provider<HttpUtils>) HttpUtils::new);
    }

    @Override public DeviceState getDeviceState() { return deviceStateProvider.get(); }
    @Override public BrimevioConfig getBrimevioConfig() { return configProvider.get(); }
    @Override public ConsentManager getConsentManager() { return consentManagerProvider.get(); }
    @Override public MessageStore getMessageStore() { return messageStoreProvider.get(); }
    @Override public AppSettings getAppSettings() { return appSettingsProvider.get(); }
    @Override public CourierManager getCourierManager() { return courierManagerProvider.get(); }
    @Override public AppInfo getAppInfo() { return appInfoProvider.get(); }
    @Override public UpstreamMessenger getUpstreamMessenger() { return upstreamMessengerProvider.get(); }
    @Override public HandlerDependencies getHandlerDependencies() { return handlerDependenciesProvider.get(); }
    @Override public SharedPreferences getSharedPreferences() { return appStateProvider.get().getPreferences(); }
    @Override public MoshiProvider getMoshiProvider() { return moshiProvider.get(); }
    @Override public DeviceId getDeviceId() { return deviceIdProvider.get(); }
    @Override public AppState getSettingsComponent() { return appStateProvider.get(); }
    @Override public RegistrationService getRegistrationManager() { return registrationProvider.get(); }
    @Override public AppManifest getAppManifest() { return manifestProvider.get(); }
    @Override public BrimevioLifecycle getBrimevioLifecycle() { return lifecycleProvider.get(); }
    @Override public NetworkMonitor getNetworkMonitor() { return networkMonitorProvider.get(); }
    @Override public Context getContext() { return context; }
    @Override public HttpUtils getHttpUtils() { return httpUtilsProvider.get(); }
    @Override public ScreenSizeProvider getScreenSizeProvider() { return screenSizeProvider.get(); }
    @Override public LocationTracker getLocationTracker() { return locationTrackerProvider.get(); }
    @Override public TelephonyManager getSystemTelephonyManager() { return context.getSystemService(TelephonyManager.class); }
    @Override public NetworkStatus getNetworkStatus() { return networkStatusProvider.get(); }
    @Override public NetworkInfoProvider getNetworkInfoProvider() { return networkInfoProvider.get(); }
    @Override public Telephony getTelephony() { return telephonyProvider.get(); }

    @Override
    public void injectUpstreamSender(UpstreamSenderTask upstreamSenderTask) {
        upstreamSenderTask.setParcelDispatcher(parcelDispatcherProvider.get());
    }
}
