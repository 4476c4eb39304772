package app.ads.base;

import javax.inject.Provider;

/**
 * Builds an FcmHandlerRegistrar from the message context and the token store.
 */
public final class PushCourierProvider implements Provider {
  public final Provider<FcmContext> messageHandlerProvider;

  public final Provider<FcmTokenStore> pushRouterProvider;

  public PushCourierProvider(
      Provider<FcmContext> messageHandlerProvider, Provider<FcmTokenStore> pushRouterProvider) {
    this.messageHandlerProvider = messageHandlerProvider;
    this.pushRouterProvider = pushRouterProvider;
  }

  @Override
  public Object get() {
    FcmContext handler = messageHandlerProvider.get();
    FcmTokenStore router = pushRouterProvider.get();
    return new FcmHandlerRegistrar(handler, router);
  }
}
