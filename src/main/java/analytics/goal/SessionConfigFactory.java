/*
 * Each get() builds a new GoalStore from a Context, a MoshiProvider, a GoalFragmentInfoResolver
 * and an AppState, all fetched from their providers at that moment. Java evaluates the arguments
 * left to right, so a failing Context provider stops the call before the other three are touched.
 */
package analytics.goal;

import android.content.Context;

import app.core.AppState;
import app.debug.command.MoshiProvider;
import javax.inject.Provider;

public final class SessionConfigFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<MoshiProvider> appStateProvider;

  public final Provider<GoalFragmentInfoResolver> eventLogWriterProvider;

  public final Provider<AppState> serviceLocatorProvider;

  public SessionConfigFactory(Provider<Context> contextProvider,
      Provider<MoshiProvider> appStateProvider,
      Provider<GoalFragmentInfoResolver> eventLogWriterProvider,
      Provider<AppState> serviceLocatorProvider) {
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
