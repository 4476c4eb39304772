package app.inject.core;

import app.debug.command.BrimevioConfig;

import javax.inject.Provider;

/**
 * Raw Provider factory that builds a SentryCommandHandler from a config and a storage instance,
 * pulling both fresh from their providers on every get().
 */
public final class ComponentDependencyProvider implements Provider {
  public final Provider<BrimevioConfig> configProvider;

  public final Provider<SentryConfig> storageProvider;

  public ComponentDependencyProvider(
      Provider<BrimevioConfig> configProvider, Provider<SentryConfig> storageProvider) {
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public Object get() {
    BrimevioConfig config = configProvider.get();
    SentryConfig storage = storageProvider.get();
    return new SentryCommandHandler(config, storage);
  }
}
