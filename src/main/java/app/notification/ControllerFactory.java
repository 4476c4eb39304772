/*
 * Creates NotificationBuildDependencies from six providers. They are resolved in constructor order
 * each time get() is called, so every call yields a new instance.
 */
package app.notification;

import android.content.Context;

import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;

import co.brimevio.plus.utils.FileDownloader;

import javax.inject.Provider;

public final class ControllerFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationSettings> notificationSettingsProvider;

  public final Provider<NotificationErrorTracker> errorTrackerProvider;

  public final Provider<FileDownloader> fileDownloaderProvider;

  public final Provider<BrimevioConfig> brimevioConfigProvider;

  public final Provider<MoshiProvider> moshiProvider;

  public ControllerFactory(
      Provider<Context> contextProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<NotificationErrorTracker> errorTrackerProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<BrimevioConfig> brimevioConfigProvider,
      Provider<MoshiProvider> moshiProvider) {
    this.contextProvider = contextProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.brimevioConfigProvider = brimevioConfigProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Object get() {
    // The component does not memoize this factory, but its only consumer is the memoized presenter
    // factory, so the shown code builds one instance per component. The settings and error-tracker
    // providers it receives are memoized, so those two arguments are shared with other consumers.
    return new NotificationBuildDependencies(contextProvider.get(), notificationSettingsProvider.get(), errorTrackerProvider.get(), fileDownloaderProvider.get(), brimevioConfigProvider.get(), moshiProvider.get());
  }
}
