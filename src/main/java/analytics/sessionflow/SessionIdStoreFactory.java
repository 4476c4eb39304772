package analytics.sessionflow;

import app.core.AppState;

import javax.inject.Provider;

/**
 * Factory for the SessionIdStore, kept in the SDK storage.
 */
public final class SessionIdStoreFactory implements Provider {
  public final Provider<AppState> appStateProvider;

  public SessionIdStoreFactory(Provider<AppState> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public Object get() {
    // Builds a new SessionIdStore on each get(), from the AppState the provider gives.
    return new SessionIdStore(appStateProvider.get());
  }
}
