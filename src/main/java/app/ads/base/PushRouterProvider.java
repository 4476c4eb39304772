package app.ads.base;

import app.core.AppState;

import javax.inject.Provider;

/**
 * Builds an FcmTokenStore from the service manager and the AppState settings.
 */
public final class PushRouterProvider implements Provider {
  public final Provider<FcmServiceManager> pushServiceProvider;

  public final Provider<AppState> pushConfigProvider;

  public PushRouterProvider(
      Provider<FcmServiceManager> pushServiceProvider, Provider<AppState> pushConfigProvider) {
    this.pushServiceProvider = pushServiceProvider;
    this.pushConfigProvider = pushConfigProvider;
  }

  @Override
  public Object get() {
    FcmServiceManager service = pushServiceProvider.get();
    AppState config = pushConfigProvider.get();
    return new FcmTokenStore(service, config);
  }
}
