/*
 * Creates a NotificationModule from a context, the notification settings, an upstream messenger
 * and a MoshiProvider, resolving each provider again on every get().
 */
package app.notification;

import android.content.Context;

import app.debug.command.MoshiProvider;
import app.messaging2.UpstreamMessenger;

import javax.inject.Provider;

public final class BuilderFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<NotificationSettings> notificationSettingsProvider;

  public final Provider<UpstreamMessenger> messengerProvider;

  public final Provider<MoshiProvider> moshiProvider;

  public BuilderFactory(
      Provider<Context> contextProvider,
      Provider<NotificationSettings> notificationSettingsProvider,
      Provider<UpstreamMessenger> messengerProvider,
      Provider<MoshiProvider> moshiProvider) {
    this.contextProvider = contextProvider;
    this.notificationSettingsProvider = notificationSettingsProvider;
    this.messengerProvider = messengerProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Object get() {
    // The component wraps this factory in DoubleCheck, so get() runs once per component, and the
    // module is shared through getCourierLounge().
    return new NotificationModule(contextProvider.get(), notificationSettingsProvider.get(), messengerProvider.get(), moshiProvider.get());
  }
}
