package app.ads.base;

import app.messaging.AppManifest;

import javax.inject.Provider;

/**
 * Builds an FcmConfig around the AppManifest supplied by the app component.
 */
public final class PushStoreProvider implements Provider {
  public final Provider<AppManifest> settingsProvider;

  public PushStoreProvider(Provider<AppManifest> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public Object get() {
    AppManifest settings = settingsProvider.get();
    return new FcmConfig(settings);
  }
}
