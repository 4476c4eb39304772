package app.inject.core.impl;

import android.content.Context;

import app.debug.command.MoshiProvider;
import app.debug.command.SdkConfig;

import javax.inject.Provider;

import l.q.c.i_2;

/**
 * Builds an SdkConfig from the module's Context; the result is cached by the caller's DoubleCheck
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
    i_2.f(context, "context");
    // Each call creates a new MoshiProvider, so it is never shared with other parts of the graph.
    return new SdkConfig(context, new MoshiProvider());
  }
}
