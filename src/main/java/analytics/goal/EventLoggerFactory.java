package analytics.goal;

import app.core.AppInfo;

/**
 * Factory that wraps AppInfo in a new GoalFragmentInfoResolver on each get().
 */
public final class EventLoggerFactory implements k.a.a {
  public final k.a.a<AppInfo> eventLoggerProvider;

  public EventLoggerFactory(k.a.a<AppInfo> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public Object get() {
    return new GoalFragmentInfoResolver(eventLoggerProvider.get());
  }
}
