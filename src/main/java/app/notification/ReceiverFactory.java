/*
 * Creates a NotificationEnabledSource from app info and app state. The component memoizes it, so
 * getNotificationStore(), the tracker and the presenter share one instance.
 */
package app.notification;

import app.core.AppInfo;
import app.core.AppState;

import javax.inject.Provider;

public final class ReceiverFactory implements Provider {
  public final Provider<AppInfo> appInfoProvider;

  public final Provider<AppState> stateProvider;

  public ReceiverFactory(
      Provider<AppInfo> appInfoProvider,
      Provider<AppState> stateProvider) {
    this.appInfoProvider = appInfoProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {
    return new NotificationEnabledSource(appInfoProvider.get(), stateProvider.get());
  }
}
