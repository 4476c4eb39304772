/*
 * Creates a new WakeLockHolder from the resolved context each time get() is called. The component
 * does not memoize this factory.
 */
package app.notification.prefs;

import android.content.Context;

import javax.inject.Provider;

public final class PrefsFactory implements Provider {
  public final Provider<Context> contextProvider;

  public PrefsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new WakeLockHolder(contextProvider.get());
  }
}
