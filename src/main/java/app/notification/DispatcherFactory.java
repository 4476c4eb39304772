/*
 * Creates a NotificationInteractionTracker from the upstream messenger, the notification settings,
 * the app state and the notification-enabled source, resolving each provider when get() runs.
 */
package app.notification;

import app.core.AppState;
import app.messaging2.UpstreamMessenger;

import javax.inject.Provider;

public final class DispatcherFactory implements Provider {
  public final Provider<UpstreamMessenger> messengerProvider;

  public final Provider<NotificationSettings> notificationSettingsProvider;

  public final Provider<AppState> appStateProvider;

  public final Provider<NotificationEnabledSource> enabledSourceProvider;

  public DispatcherFactory(
      Provider<UpstreamMessenger> messengerProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<AppState> appStateProvider,
      Provider<NotificationEnabledSource> enabledSourceProvider) {
    this.messengerProvider = messengerProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.appStateProvider = appStateProvider;
    this.enabledSourceProvider = enabledSourceProvider;
  }

  @Override
  public Object get() {
    // The component wraps this factory in DoubleCheck, so the tracker built here is shared by the
    // presenter, getNotificationInstaller() and injectActionService().
    return new NotificationInteractionTracker(messengerProvider.get(), notificationSettingsProvider.get(), appStateProvider.get(), enabledSourceProvider.get());
  }
}
