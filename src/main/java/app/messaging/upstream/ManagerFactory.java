package app.messaging.upstream;

import app.debug.command.MoshiProvider;
import app.messaging2.CourierManager;
import app.messaging2.UpstreamMessenger;

public final class ManagerFactory implements k.a.a {
    public final k.a.a<UpstreamMessenger> sessionProvider;
    public final k.a.a<CourierManager> coreProvider;
    public final k.a.a<MoshiProvider> databaseProvider;

    /**
     * Takes providers only. Resolving them is deferred to get(), so construction order between
     * factories does not matter here.
     */
    public ManagerFactory(k.a.a<UpstreamMessenger> provider, k.a.a<CourierManager> provider2, k.a.a<MoshiProvider> provider3) {
        this.sessionProvider = provider;
        this.coreProvider = provider2;
        this.databaseProvider = provider3;
    }

    @Override
    public Object get() {
        // Returns a new ParcelDispatcher each call, built from the messenger, courier manager and
        // Moshi provider in that order.
        return new ParcelDispatcher(this.sessionProvider.get(), this.coreProvider.get(), this.databaseProvider.get());
    }
}
