package app.ads.courier;

import android.content.Context;

import app.ads.base.FcmCommandHandler;
import app.ads.base.FcmConfig;
import app.ads.base.FcmContext;
import app.ads.base.FcmCourierProvider;
import app.ads.base.FcmHandlerRegistrar;
import app.ads.base.FcmMessaging;
import app.ads.base.FcmServiceManager;
import app.ads.base.FcmTokenStore;
import app.ads.base.MessageHandlerProvider;
import app.ads.base.PushCourierProvider;
import app.ads.base.PushManagerProvider;
import app.ads.base.PushRouterProvider;
import app.ads.base.PushServiceProvider;
import app.ads.base.PushStoreProvider;
import app.core.AppState;
import app.debug.command.MoshiProvider;
import app.di.AppComponent;
import app.messaging.AppManifest;
import app.messaging2.UpstreamMessenger;

import co.brimevio.plus.fcm.FcmCourier;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

/**
 * FCM courier graph. Providers are assigned in dependency order; each constructor call captures
 * the provider fields already set, so moving an assignment above its dependencies passes null into
 * the factory and fails on first get().
 */
public final class FcmComponent implements CourierComponent {
  public Provider<Context> contextProvider;

  public Provider<FcmConfig> pushStoreProvider;

  public Provider<FcmServiceManager> pushServiceProvider;

  public Provider<FcmTokenStore> pushRouterProvider;

  public Provider<MoshiProvider> configProvider;

  public Provider<FcmMessaging> pushManagerProvider;

  public Provider<FcmContext> messageHandlerProvider;

  public Provider<FcmHandlerRegistrar> courierProvider;

  public Provider<FcmCourier> fcmCourierProvider;

  public FcmComponent(final AppComponent appComponent) {
    // Not wrapped in DoubleCheck: the app component is asked for its context on every use.
    this.contextProvider = new AppContextProvider(appComponent);

    // Single FcmConfig per component, shared by the service manager, the command handler and the
    // courier.
    this.pushStoreProvider =
            DoubleCheck.provider(new PushStoreProvider(new PushPreferencesProvider(appComponent)));

    this.pushServiceProvider =
            DoubleCheck.provider(new PushServiceProvider(contextProvider, pushStoreProvider));

    // AppState is read through an unscoped adapter, but the resulting FcmTokenStore is cached.
    this.pushRouterProvider =
            DoubleCheck.provider(
                    new PushRouterProvider(pushServiceProvider, new PushOptionsProvider(appComponent)));

    // Left unscoped, so each get() goes back to the app component for MoshiProvider.
    this.configProvider = new ReleaseChannelProvider(appComponent);

    this.pushManagerProvider =
            DoubleCheck.provider(
                    new PushManagerProvider(
                            new RegistrationStateProvider(appComponent), configProvider, pushServiceProvider));

    // Because both providers are DoubleCheck-wrapped, the handler, registrar and courier all share
    // the same token store and messaging instances.
    this.messageHandlerProvider =
            DoubleCheck.provider(
                    new MessageHandlerProvider(pushRouterProvider, pushManagerProvider));

    this.courierProvider =
            DoubleCheck.provider(new PushCourierProvider(messageHandlerProvider, pushRouterProvider));

    this.fcmCourierProvider =
            DoubleCheck.provider(
                    new FcmCourierProvider(
                            pushServiceProvider,
                            pushManagerProvider,
                            pushRouterProvider,
                            pushStoreProvider,
                            configProvider));
  }

  @Override
  public FcmCourier getFcmCourier() {
    return fcmCourierProvider.get();
  }

  /**
   * Creates a new FcmCommandHandler on every call, but the store, service and router it receives
   * are the cached singletons.
   */
  @Override
  public FcmCommandHandler getStore() {
    return new FcmCommandHandler(
            pushStoreProvider.get(),
            pushServiceProvider.get(),
            pushRouterProvider.get()
    );
  }

  @Override
  public FcmContext getDispatcher() {
    return messageHandlerProvider.get();
  }

  @Override
  public FcmHandlerRegistrar getPolicy() {
    return courierProvider.get();
  }

  /**
   * Adapters below forward one AppComponent getter each and throw NullPointerException if that
   * getter returns null.
   */
  public static class AppContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    public AppContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Objects.requireNonNull(
              appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class PushPreferencesProvider implements Provider<AppManifest> {
    public final AppComponent appComponent;

    public PushPreferencesProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManifest get() {
      return Objects.requireNonNull(
              appComponent.getAppManifest(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class PushOptionsProvider implements Provider<AppState> {
    public final AppComponent appComponent;

    public PushOptionsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppState get() {
      return Objects.requireNonNull(
              appComponent.getSettingsComponent(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class RegistrationStateProvider implements Provider<UpstreamMessenger> {
    public final AppComponent appComponent;

    public RegistrationStateProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UpstreamMessenger get() {
      return Objects.requireNonNull(
              appComponent.getUpstreamMessenger(),
              "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class ReleaseChannelProvider implements Provider<MoshiProvider> {
    public final AppComponent appComponent;

    public ReleaseChannelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public MoshiProvider get() {
      return Objects.requireNonNull(
              appComponent.getMoshiProvider(),
              "Cannot return null from a non-@Nullable component method");
    }
  }
}
