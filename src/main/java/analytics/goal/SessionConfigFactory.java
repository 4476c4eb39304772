package analytics.goal;

import android.content.Context;

import app.core.AppState;
import app.debug.command.MoshiProvider;

/**
 * Builds a GoalStore from context, Moshi provider, resolver and AppState. Each get() creates a new
 * store and resolves all four providers in order, so only a caching wrapper yields a single store.
 */
public final class SessionConfigFactory implements k.a.a {
  public final k.a.a<Context> contextProvider;

  public final k.a.a<MoshiProvider> appStateProvider;

  public final k.a.a<GoalFragmentInfoResolver> eventLogWriterProvider;

  public final k.a.a<AppState> serviceLocatorProvider;

  public SessionConfigFactory(k.a.a<Context> contextProvider,
      k.a.a<MoshiProvider> appStateProvider,
      k.a.a<GoalFragmentInfoResolver> eventLogWriterProvider,
      k.a.a<AppState> serviceLocatorProvider) {
    this.contextProvider = contextProvider;
    this.appStateProvider = appStateProvider;
    this.eventLogWriterProvider = eventLogWriterProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
  }

  @Override
  public Object get() {
    return new GoalStore(contextProvider.get(), appStateProvider.get(), eventLogWriterProvider.get(), serviceLocatorProvider.get());
  }
}
