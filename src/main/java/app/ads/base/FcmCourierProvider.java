package app.ads.base;

import app.debug.command.MoshiProvider;

import co.brimevio.plus.fcm.FcmCourier;

import javax.inject.Provider;

/**
 * Builds an FcmCourier from five collaborators; argument order must match the FcmCourier
 * constructor.
 */
public final class FcmCourierProvider implements Provider {
  public final Provider<FcmServiceManager> pushServiceProvider;

  public final Provider<FcmMessaging> pushManagerProvider;

  public final Provider<FcmTokenStore> pushRouterProvider;

  public final Provider<FcmConfig> pushStoreProvider;

  public final Provider<MoshiProvider> configProvider;

  public FcmCourierProvider(
      Provider<FcmServiceManager> pushServiceProvider,
      Provider<FcmMessaging> pushManagerProvider,
      Provider<FcmTokenStore> pushRouterProvider,
      Provider<FcmConfig> pushStoreProvider,
      Provider<MoshiProvider> configProvider) {
    this.pushServiceProvider = pushServiceProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.pushRouterProvider = pushRouterProvider;
    this.pushStoreProvider = pushStoreProvider;
    this.configProvider = configProvider;
  }

  /**
   * Every provider is resolved on each call. Memoization, if any, comes from the DoubleCheck
   * wrapper applied in FcmComponent, not from this class.
   */
  @Override
  public Object get() {
    FcmServiceManager service = pushServiceProvider.get();
    FcmMessaging manager = pushManagerProvider.get();
    FcmTokenStore router = pushRouterProvider.get();
    FcmConfig store = pushStoreProvider.get();
    MoshiProvider config = configProvider.get();
    return new FcmCourier(service, manager, router, store, config);
  }
}
