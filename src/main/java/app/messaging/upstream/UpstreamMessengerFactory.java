/*
 * Builds an UpstreamMessenger from six providers, including MessageStore and StampDependencies,
 * which MessageStoreFactory and StampDependenciesFactory produce. Each get() call resolves the
 * providers left to right and constructs a new messenger. No instance is kept in this class, so
 * sharing one messenger is up to whoever holds this provider.
 */
package app.messaging.upstream;

import javax.inject.Provider;
import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;
import app.injection.DeviceState;
import app.messaging2.MessageStore;
import app.messaging2.UpstreamMessenger;
import co.brimevio.plus.BrimevioLifecycle;

public final class UpstreamMessengerFactory implements Provider {
    public final Provider<DeviceState> clientProvider;
    public final Provider<StampDependencies> settingsProvider;
    public final Provider<BrimevioLifecycle> lifecycleProvider;
    public final Provider<BrimevioConfig> configProvider;

    public final Provider<MessageStore> storageProvider;
    public final Provider<MoshiProvider> batteryProvider;

    public UpstreamMessengerFactory(Provider<DeviceState> provider, Provider<MessageStore> provider2, Provider<StampDependencies> provider3, Provider<MoshiProvider> provider4, Provider<BrimevioConfig> provider5, Provider<BrimevioLifecycle> provider6) {
        this.clientProvider = provider;
        this.storageProvider = provider2;
        this.settingsProvider = provider3;
        this.batteryProvider = provider4;
        this.configProvider = provider5;
        this.lifecycleProvider = provider6;
    }

    @Override
    public Object get() {
        // The arguments match the constructor's order: DeviceState, MessageStore,
        // StampDependencies, MoshiProvider, BrimevioConfig, BrimevioLifecycle. This differs from
        // the field declaration order.
        return new UpstreamMessenger(this.clientProvider.get(), this.storageProvider.get(), this.settingsProvider.get(), this.batteryProvider.get(), this.configProvider.get(), this.lifecycleProvider.get());
    }
}
