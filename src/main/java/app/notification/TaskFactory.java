/*
 * Creates a NotificationErrorTracker from the Brimevio config, the app state and a MoshiProvider.
 * The component wraps this factory in DoubleCheck, so one tracker is built and shared by the build
 * dependencies, every reporter, the presenter and build-task injection.
 */
package app.notification;

import app.core.AppState;
import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;

import javax.inject.Provider;

public final class TaskFactory implements Provider {
  public final Provider<BrimevioConfig> brimevioConfigProvider;

  public final Provider<AppState> appStateProvider;

  public final Provider<MoshiProvider> moshiProvider;

  public TaskFactory(
      Provider<BrimevioConfig> brimevioConfigProvider,
      Provider<AppState> appStateProvider,
      Provider<MoshiProvider> moshiProvider) {
    this.brimevioConfigProvider = brimevioConfigProvider;
    this.appStateProvider = appStateProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Object get() {
    return new NotificationErrorTracker(brimevioConfigProvider.get(), appStateProvider.get(), moshiProvider.get());
  }
}
