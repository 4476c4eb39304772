/*
 * Creates NotificationSettings from a context and the app state. The component memoizes it, so one
 * settings instance is shared by every consumer in that component.
 */
package app.notification;

import android.content.Context;

import app.core.AppState;

import javax.inject.Provider;

public final class InstallerFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<AppState> stateProvider;

  public InstallerFactory(
      Provider<Context> contextProvider,
      Provider<AppState> stateProvider) {
    this.contextProvider = contextProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {
    return new NotificationSettings(contextProvider.get(), stateProvider.get());
  }
}
