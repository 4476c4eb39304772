package app.injection;

import android.content.Context;

import app.core.AppState;
import app.debug.command.BrimevioConfig;

/**
 * Factory that builds a new DeviceState on every get(); it keeps no instance, so any caching has
 * to come from a wrapping provider.
 */
public final class SessionStorageFactory implements k.a.a {
  public final k.a.a<Context> contextProvider;

  public final k.a.a<BrimevioConfig> configProvider;

  public final k.a.a<AppState> serviceLocatorProvider;

  public SessionStorageFactory(
      k.a.a<Context> contextProvider,
      k.a.a<BrimevioConfig> configProvider,
      k.a.a<AppState> serviceLocatorProvider
  ) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public Object get() {
    // The three providers are resolved in this order on each call, which means each get()
    // re-queries all of them.
    return new DeviceState(contextProvider.get(), configProvider.get(), serviceLocatorProvider.get());
  }
}
