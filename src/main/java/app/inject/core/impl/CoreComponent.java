package app.inject.core.impl;

import android.content.Context;

import app.debug.command.ConfigMarker;
import app.debug.command.BrimevioConfig;
import app.inject.core.ComponentDependencyProvider;
import app.inject.core.ContextStorageProvider;
import app.inject.core.SentryCommandHandler;
import app.inject.core.SentryConfig;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Wires the core graph; providers are assigned in dependency order, so each one is built only
 * after the providers it reads.
 */
public final class CoreComponent implements ConfigMarker {
  public Provider<BrimevioConfig> configProvider;

  public Provider<SentryConfig> storageProvider;

  public Provider<Context> contextProvider;

  public Provider<SentryCommandHandler> serviceProvider;

  public CoreComponent(final ContextHolder dependencyProvider) {
    // DoubleCheck memoizes, so every later consumer sees one Context.
    this.contextProvider = DoubleCheck.provider(new ContextProvider(dependencyProvider));

    this.configProvider = DoubleCheck.provider(
            new CoreServiceProvider(dependencyProvider, contextProvider));

    // Storage and config share the same cached contextProvider.
    this.storageProvider = DoubleCheck.provider(new ContextStorageProvider(contextProvider));

    // Must come last: it captures configProvider and storageProvider, which would still be null if
    // assigned earlier.
    this.serviceProvider = DoubleCheck.provider(
            new ComponentDependencyProvider(configProvider, storageProvider));
  }

  public BrimevioConfig getConfig() {
    return configProvider.get();
  }

  public SentryConfig getStorage() {
    return storageProvider.get();
  }
}
