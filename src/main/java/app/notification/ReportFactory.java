/*
 * Creates a NotificationReporter from the upstream messenger and the error tracker, building a new
 * reporter on each get(). The component passes this factory only to the presenter's factory.
 */
package app.notification;

import app.messaging2.UpstreamMessenger;

import javax.inject.Provider;

public final class ReportFactory implements Provider {
  public final Provider<UpstreamMessenger> messengerProvider;

  public final Provider<NotificationErrorTracker> errorTrackerProvider;

  public ReportFactory(
      Provider<UpstreamMessenger> messengerProvider,
      Provider<NotificationErrorTracker> errorTrackerProvider) {
    this.messengerProvider = messengerProvider;
    this.errorTrackerProvider = errorTrackerProvider;
  }

  @Override
  public Object get() {
    return new NotificationReporter(messengerProvider.get(), errorTrackerProvider.get());
  }
}
