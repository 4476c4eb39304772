/*
 * Produces a StampDependencies from DeviceId, AppManifest, Telephony, Context and CourierManager
 * providers, resolving each one once per get() call in that order. StampDependencies is an input
 * of UpstreamMessengerFactory, so this factory sits one step before the UpstreamMessenger.
 */
package app.messaging.upstream;

import javax.inject.Provider;
import android.content.Context;

import app.core.DeviceId;
import app.messaging.AppManifest;
import app.messaging.Telephony;
import app.messaging2.CourierManager;

public final class StampDependenciesFactory implements Provider {
    public final Provider<DeviceId> httpProvider;
    public final Provider<AppManifest> coreProvider;
    public final Provider<Telephony> tokenProvider;
    public final Provider<Context> contextProvider;
    /**
     * This second provider is typed CourierManager, unlike coreProvider, which supplies
     * AppManifest, and it is passed last to StampDependencies.
     */
    public final Provider<CourierManager> coreProvider2;

    public StampDependenciesFactory(Provider<DeviceId> provider, Provider<AppManifest> provider2, Provider<Telephony> provider3, Provider<Context> provider4, Provider<CourierManager> provider5) {
        this.httpProvider = provider;
        this.coreProvider = provider2;
        this.tokenProvider = provider3;
        this.contextProvider = provider4;
        this.coreProvider2 = provider5;
    }

    @Override
    public Object get() {
        return new StampDependencies(this.httpProvider.get(), this.coreProvider.get(), this.tokenProvider.get(), this.contextProvider.get(), this.coreProvider2.get());
    }
}
