/*
 * Each get() builds a new DeviceState from a Context, a config object and an AppState. Each input
 * is pulled from its provider when get() runs rather than when the factory is built. The providers
 * are called in argument order, so an earlier failure skips the later lookups.
 */
package app.injection;

import javax.inject.Provider;

import android.content.Context;

import app.core.AppState;
import app.debug.command.BrimevioConfig;

public final class DeviceStateFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<BrimevioConfig> configProvider;

  public final Provider<AppState> serviceLocatorProvider;

  public DeviceStateFactory(
      Provider<Context> contextProvider,
      Provider<BrimevioConfig> configProvider,
      Provider<AppState> serviceLocatorProvider
  ) {
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public Object get() {
    return new DeviceState(contextProvider.get(), configProvider.get(), serviceLocatorProvider.get());
  }
}
