package app.messaging.upstream;

import app.debug.command.BrimevioConfig;
import app.messaging.AppManifest;
import app.messaging2.CourierManager;

public final class CoreFactory implements k.a.a {
    public final k.a.a<BrimevioConfig> configProvider;
    public final k.a.a<AppManifest> coreProvider;

    /**
     * Stores both providers without calling them; nothing is built until get() runs.
     */
    public CoreFactory(k.a.a<BrimevioConfig> provider, k.a.a<AppManifest> provider2) {
        this.configProvider = provider;
        this.coreProvider = provider2;
    }

    @Override
    public Object get() {
        // Each call resolves both providers and returns a new CourierManager; whether the
        // arguments are shared depends on those providers.
        return new CourierManager(this.configProvider.get(), this.coreProvider.get());
    }
}
