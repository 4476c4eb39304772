package app.inject.core.impl;

import android.content.Context;

import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Builds an BrimevioConfig from the module's Context; the result is cached by the caller's DoubleCheck
 * wrapper.
 */
public final class CoreServiceProvider implements Provider {
  public final ContextHolder dependencyProvider;

  public final Provider<Context> contextProvider;

  public CoreServiceProvider(
      ContextHolder dependencyProvider, Provider<Context> contextProvider) {
    this.dependencyProvider = dependencyProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    ContextHolder instance = dependencyProvider;
    // The context is fetched before the module null check, so a null module still triggers
    // contextProvider first.
    Context context = contextProvider.get();
    // fails fast when the module instance is null
    instance.getClass();
    Objects.requireNonNull(context, "context");
    // Each call creates a new MoshiProvider, so it is never shared with other parts of the graph.
    return new BrimevioConfig(context, new MoshiProvider());
  }
}
