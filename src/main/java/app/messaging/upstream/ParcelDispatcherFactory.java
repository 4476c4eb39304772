/*
 * Assembles a ParcelDispatcher from an UpstreamMessenger, a CourierManager and a MoshiProvider,
 * fetching each from its provider on every get() call. UpstreamMessenger is the type
 * UpstreamMessengerFactory builds, and it is also the first input of SyncFactory's
 * CollectorManager.
 */
package app.messaging.upstream;

import javax.inject.Provider;
import app.debug.command.MoshiProvider;
import app.messaging2.CourierManager;
import app.messaging2.UpstreamMessenger;

public final class ParcelDispatcherFactory implements Provider {
    public final Provider<UpstreamMessenger> sessionProvider;
    public final Provider<CourierManager> coreProvider;
    public final Provider<MoshiProvider> databaseProvider;

    public ParcelDispatcherFactory(Provider<UpstreamMessenger> provider, Provider<CourierManager> provider2, Provider<MoshiProvider> provider3) {
        this.sessionProvider = provider;
        this.coreProvider = provider2;
        this.databaseProvider = provider3;
    }

    @Override
    public Object get() {
        return new ParcelDispatcher(this.sessionProvider.get(), this.coreProvider.get(), this.databaseProvider.get());
    }
}
