package app.messaging.upstream;

import android.content.Context;

import app.core.DeviceId;
import app.messaging.AppManifest;
import app.messaging.Telephony;
import app.messaging2.CourierManager;

public final class ClientFactory implements k.a.a {
    public final k.a.a<DeviceId> httpProvider;
    public final k.a.a<AppManifest> coreProvider;
    public final k.a.a<Telephony> tokenProvider;
    public final k.a.a<Context> contextProvider;
    public final k.a.a<CourierManager> coreProvider2;

    /**
     * Both AppManifest and CourierManager are injected. The field names coreProvider and
     * coreProvider2 do not reflect this, so check the types rather than the names.
     */
    public ClientFactory(k.a.a<DeviceId> provider, k.a.a<AppManifest> provider2, k.a.a<Telephony> provider3, k.a.a<Context> provider4, k.a.a<CourierManager> provider5) {
        this.httpProvider = provider;
        this.coreProvider = provider2;
        this.tokenProvider = provider3;
        this.contextProvider = provider4;
        this.coreProvider2 = provider5;
    }

    @Override
    public Object get() {
        // Argument order follows the constructor parameters, not the field names. Each call yields
        // a new StampDependencies.
        return new StampDependencies(this.httpProvider.get(), this.coreProvider.get(), this.tokenProvider.get(), this.contextProvider.get(), this.coreProvider2.get());
    }
}
