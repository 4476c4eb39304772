/*
 * Creates a CourierManager from BrimevioConfig and AppManifest providers each time get() is
 * called. ParcelDispatcherFactory and StampDependenciesFactory both take CourierManager providers
 * as inputs.
 */
package app.messaging.upstream;

import javax.inject.Provider;
import app.debug.command.BrimevioConfig;
import app.messaging.AppManifest;
import app.messaging2.CourierManager;

public final class CourierManagerFactory implements Provider {
    public final Provider<BrimevioConfig> configProvider;
    public final Provider<AppManifest> coreProvider;

    public CourierManagerFactory(Provider<BrimevioConfig> provider, Provider<AppManifest> provider2) {
        this.configProvider = provider;
        this.coreProvider = provider2;
    }

    @Override
    public Object get() {
        return new CourierManager(this.configProvider.get(), this.coreProvider.get());
    }
}
