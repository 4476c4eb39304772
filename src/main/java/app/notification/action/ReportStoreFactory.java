/*
 * Creates NotificationDependencies from a MoshiProvider and a context. The component memoizes it,
 * so the popup dialogs and action services injected by one component share the same instance.
 */
package app.notification.action;

import android.content.Context;

import app.debug.command.MoshiProvider;

import javax.inject.Provider;

public final class ReportStoreFactory implements Provider {
  public final Provider<MoshiProvider> moshiProvider;

  public final Provider<Context> contextProvider;

  public ReportStoreFactory(
      Provider<MoshiProvider> moshiProvider,
      Provider<Context> contextProvider) {
    this.moshiProvider = moshiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new NotificationDependencies(moshiProvider.get(), contextProvider.get());
  }
}
