/*
 * Builds a NotificationPresenter from fifteen injected providers, one for each constructor
 * argument. The providers are stored at construction and resolved only inside get(). Each get()
 * call therefore asks every provider again and builds a new presenter. Whether instances are
 * shared depends on the providers passed in. The component that creates this factory wraps it in
 * DoubleCheck, so it yields one presenter for that component.
 */
package app.notification;

import android.content.Context;

import app.core.AppInfo;
import app.core.AppState;
import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;
import app.injection.DeviceState;
import app.notification.prefs.WakeLockHolder;

import co.brimevio.plus.BrimevioLifecycle;
import co.brimevio.plus.utils.FileDownloader;

import javax.inject.Provider;

/**
 * Implements the raw Provider type, so get() returns Object, and a holder typed as
 * Provider<NotificationPresenter> receives it through an unchecked assignment.
 */
public final class ActionServiceFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationBuildDependencies> buildDependenciesProvider;

  public final Provider<NotificationReporter> reporterProvider;

  public final Provider<NotificationInteractionTracker> dispatcherProvider;

  /**
   * The component passes a PrefsFactory here, and that factory creates a new WakeLockHolder on
   * every get().
   */
  public final Provider<WakeLockHolder> wakeLockProvider;

  public final Provider<DeviceState> deviceStateProvider;

  public final Provider<MoshiProvider> moshiProvider;

  public final Provider<NotificationSettings> notificationSettingsProvider;

  public final Provider<NotificationEnabledSource> enabledSourceProvider;

  public final Provider<NotificationErrorTracker> errorTrackerProvider;

  public final Provider<BrimevioLifecycle> lifecycleProvider;

  public final Provider<AppInfo> appInfoProvider;

  public final Provider<FileDownloader> fileDownloaderProvider;

  public final Provider<BrimevioConfig> brimevioConfigProvider;

  public final Provider<AppState> appStateProvider;

  /**
   * The constructor only stores the providers and resolves none of them, so a provider that would
   * fail is not detected until get() runs.
   */
  public ActionServiceFactory(
      Provider<Context> contextProvider,
      Provider<NotificationBuildDependencies> buildDependenciesProvider,
      Provider<NotificationReporter> reporterProvider,
      Provider<NotificationInteractionTracker> dispatcherProvider,
      Provider<WakeLockHolder> wakeLockProvider,
      Provider<DeviceState> deviceStateProvider,
      Provider<MoshiProvider> moshiProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<NotificationEnabledSource> enabledSourceProvider,
      Provider<NotificationErrorTracker> errorTrackerProvider,
      Provider<BrimevioLifecycle> lifecycleProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<FileDownloader> fileDownloaderProvider,
      Provider<BrimevioConfig> brimevioConfigProvider,
      Provider<AppState> appStateProvider) {
    this.contextProvider = contextProvider;
    this.buildDependenciesProvider = buildDependenciesProvider;
    this.reporterProvider = reporterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.wakeLockProvider = wakeLockProvider;
    this.deviceStateProvider = deviceStateProvider;
    this.moshiProvider = moshiProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.enabledSourceProvider = enabledSourceProvider;
    this.errorTrackerProvider = errorTrackerProvider;
    this.lifecycleProvider = lifecycleProvider;
    this.appInfoProvider = appInfoProvider;
    this.fileDownloaderProvider = fileDownloaderProvider;
    this.brimevioConfigProvider = brimevioConfigProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public Object get() {
    // Arguments are resolved left to right in parameter order. If any provider throws, for example
    // a component-backed one that rejects null, no presenter is built and the exception
    // propagates.
    return new NotificationPresenter(contextProvider.get(), buildDependenciesProvider.get(), reporterProvider.get(), dispatcherProvider.get(), wakeLockProvider.get(), deviceStateProvider.get(), moshiProvider.get(), notificationSettingsProvider.get(), enabledSourceProvider.get(), errorTrackerProvider.get(), lifecycleProvider.get(), appInfoProvider.get(), fileDownloaderProvider.get(), brimevioConfigProvider.get(), appStateProvider.get());
  }
}
