/*
 * Each get() builds a new GoalFragmentInfoResolver from the AppInfo that the supplied provider
 * returns at that moment. The AppInfo is therefore resolved at call time, not when the factory is
 * constructed.
 */
package analytics.goal;

import app.core.AppInfo;
import javax.inject.Provider;

public final class GoalFragmentInfoResolverFactory implements Provider {
  public final Provider<AppInfo> eventLoggerProvider;

  public GoalFragmentInfoResolverFactory(Provider<AppInfo> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Object get() {
    return new GoalFragmentInfoResolver(eventLoggerProvider.get());
  }
}
