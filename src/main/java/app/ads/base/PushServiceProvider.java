package app.ads.base;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds an FcmServiceManager from a Context and the FcmConfig store.
 */
public final class PushServiceProvider implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<FcmConfig> pushStoreProvider;

  public PushServiceProvider(
      Provider<Context> contextProvider, Provider<FcmConfig> pushStoreProvider) {
    this.contextProvider = contextProvider;
    this.pushStoreProvider = pushStoreProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    FcmConfig store = pushStoreProvider.get();
    return new FcmServiceManager(context, store);
  }
}
