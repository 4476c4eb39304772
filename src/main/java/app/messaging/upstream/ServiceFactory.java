package app.messaging.upstream;

import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;
import app.injection.DeviceState;
import app.messaging2.MessageStore;
import app.messaging2.UpstreamMessenger;
import co.brimevio.plus.BrimevioLifecycle;

public final class ServiceFactory implements k.a.a {
    public final k.a.a<DeviceState> clientProvider;
    public final k.a.a<StampDependencies> settingsProvider;
    public final k.a.a<BrimevioLifecycle> lifecycleProvider;
    public final k.a.a<BrimevioConfig> configProvider;

    public final k.a.a<MessageStore> storageProvider;
    public final k.a.a<MoshiProvider> batteryProvider;

    /**
     * The parameter order differs from the field declaration order. Callers must pass providers in
     * this exact order, because several types would still compile if swapped.
     */
    public ServiceFactory(k.a.a<DeviceState> provider, k.a.a<MessageStore> provider2, k.a.a<StampDependencies> provider3, k.a.a<MoshiProvider> provider4, k.a.a<BrimevioConfig> provider5, k.a.a<BrimevioLifecycle> provider6) {
        this.clientProvider = provider;
        this.storageProvider = provider2;
        this.settingsProvider = provider3;
        this.batteryProvider = provider4;
        this.configProvider = provider5;
        this.lifecycleProvider = provider6;
    }

    @Override
    public Object get() {
        // Argument order must match the UpstreamMessenger constructor. A new instance is built on
        // every call, and each provider is resolved once per call.
        return new UpstreamMessenger(this.clientProvider.get(), this.storageProvider.get(), this.settingsProvider.get(), this.batteryProvider.get(), this.configProvider.get(), this.lifecycleProvider.get());
    }
}
