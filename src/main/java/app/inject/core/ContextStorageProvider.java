package app.inject.core;

import android.content.Context;

import javax.inject.Provider;

/**
 * Raw Provider factory that builds a SentryConfig from a Context on every get().
 */
public final class ContextStorageProvider implements Provider {
  public final Provider<Context> contextProvider;

  public ContextStorageProvider(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    Context context = contextProvider.get();
    return new SentryConfig(context);
  }
}
