package app.ads.base;

import app.debug.command.MoshiProvider;
import app.messaging2.UpstreamMessenger;

import javax.inject.Provider;

/**
 * Builds FcmMessaging from the upstream messenger, MoshiProvider and service manager; the
 * messenger and MoshiProvider are fetched unscoped from the app component.
 */
public final class PushManagerProvider implements Provider {
  public final Provider<UpstreamMessenger> registrationProvider;

  public final Provider<MoshiProvider> configProvider;

  public final Provider<FcmServiceManager> pushServiceProvider;

  public PushManagerProvider(
      Provider<UpstreamMessenger> registrationProvider,
      Provider<MoshiProvider> configProvider,
      Provider<FcmServiceManager> pushServiceProvider) {
    this.registrationProvider = registrationProvider;
    this.configProvider = configProvider;
    this.pushServiceProvider = pushServiceProvider;
  }

  @Override
  public Object get() {
    UpstreamMessenger registration = registrationProvider.get();
    MoshiProvider config = configProvider.get();
    FcmServiceManager service = pushServiceProvider.get();
    return new FcmMessaging(registration, config, service);
  }
}
