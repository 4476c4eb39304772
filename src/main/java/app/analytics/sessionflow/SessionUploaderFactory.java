package app.analytics.sessionflow;

import analytics.sessionflow.EventStore;
import analytics.sessionflow.SessionIdStore;
import app.analytics.SessionManager;
import app.analytics.utils.SessionIdGenerator;
import app.core.AppInfo;
import app.core.AppState;
import app.debug.command.BrimevioConfig;
import app.injection.DeviceState;
import app.messaging2.UpstreamMessenger;
import co.brimevio.plus.BrimevioLifecycle;

import javax.inject.Provider;

/**
 * Factory for the session flow's EventStore; each get() builds a new one from the nine providers.
 */
public final class SessionUploaderFactory implements Provider {
  public final Provider<SessionIdGenerator> sessionIdGeneratorProvider;

  public final Provider<UpstreamMessenger> upstreamMessengerProvider;

  public final Provider<BrimevioConfig> brimevioConfigProvider;

  public final Provider<BrimevioLifecycle> brimevioLifecycleProvider;

  public final Provider<DeviceState> deviceStateProvider;

  public final Provider<SessionManager> sessionManagerProvider;

  public final Provider<SessionIdStore> sessionIdStoreProvider;

  public final Provider<AppInfo> appInfoProvider;

  public final Provider<AppState> appStateProvider;

  /**
   * Parameters are kept as given and passed by position in get().
   */
  public SessionUploaderFactory(Provider<SessionIdGenerator> sessionIdGeneratorProvider,
      Provider<UpstreamMessenger> upstreamMessengerProvider,
      Provider<BrimevioConfig> brimevioConfigProvider,
      Provider<BrimevioLifecycle> brimevioLifecycleProvider,
      Provider<DeviceState> deviceStateProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<SessionIdStore> sessionIdStoreProvider,
      Provider<AppInfo> appInfoProvider,
      Provider<AppState> appStateProvider) {
    this.sessionIdGeneratorProvider = sessionIdGeneratorProvider;
    this.upstreamMessengerProvider = upstreamMessengerProvider;
    this.brimevioConfigProvider = brimevioConfigProvider;
    this.brimevioLifecycleProvider = brimevioLifecycleProvider;
    this.deviceStateProvider = deviceStateProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionIdStoreProvider = sessionIdStoreProvider;
    this.appInfoProvider = appInfoProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public Object get() {
    // Arguments follow the EventStore constructor order. Each EventStore reads the stored
    // activities again on construction and keeps its own list, while all of them write the same
    // key.
    return new EventStore(sessionIdGeneratorProvider.get(), upstreamMessengerProvider.get(),
        brimevioConfigProvider.get(), brimevioLifecycleProvider.get(), deviceStateProvider.get(),
        sessionManagerProvider.get(), sessionIdStoreProvider.get(), appInfoProvider.get(),
        appStateProvider.get());
  }
}
