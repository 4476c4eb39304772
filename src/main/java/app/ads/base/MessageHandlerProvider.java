package app.ads.base;

import javax.inject.Provider;

/**
 * Builds an FcmContext from the token store and the messaging instance.
 */
public final class MessageHandlerProvider implements Provider {
  public final Provider<FcmTokenStore> pushRouterProvider;

  public final Provider<FcmMessaging> pushManagerProvider;

  public MessageHandlerProvider(
      Provider<FcmTokenStore> pushRouterProvider, Provider<FcmMessaging> pushManagerProvider) {
    this.pushRouterProvider = pushRouterProvider;
    this.pushManagerProvider = pushManagerProvider;
  }

  @Override
  public Object get() {
    FcmTokenStore router = pushRouterProvider.get();
    FcmMessaging manager = pushManagerProvider.get();
    return new FcmContext(router, manager);
  }
}
