package app.inject.core;

import app.debug.command.SdkConfig;

import javax.inject.Provider;

/**
 * Raw Provider factory that builds a SentryCommandHandler from a config and a storage instance,
 * pulling both fresh from their providers on every get().
 */
public final class ComponentDependencyProvider implements Provider {
  public final Provider<SdkConfig> configProvider;

  public final Provider<SentryConfig> storageProvider;

  public ComponentDependencyProvider(
      Provider<SdkConfig> configProvider, Provider<SentryConfig> storageProvider) {
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get() {
    SdkConfig config = configProvider.get();
    SentryConfig storage = storageProvider.get();
    return new SentryCommandHandler(config, storage);
  }
}
