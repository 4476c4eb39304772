package app.messaging.upstream;

import android.content.Context;

import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;
import app.messaging2.MessageStore;

public final class StorageFactory implements k.a.a {
    public final k.a.a<BrimevioConfig> configProvider;
    public final k.a.a<MoshiProvider> databaseProvider;
    public final k.a.a<Context> contextProvider;

    /**
     * The MoshiProvider comes first here, while the config provider is the first field. Keep call
     * sites in parameter order.
     */
    public StorageFactory(k.a.a<MoshiProvider> provider, k.a.a<BrimevioConfig> provider2, k.a.a<Context> provider3) {
        this.databaseProvider = provider;
        this.configProvider = provider2;
        this.contextProvider = provider3;
    }

    @Override
    public Object get() {
        // Builds a fresh MessageStore on every call, resolving the providers in constructor order.
        return new MessageStore(this.databaseProvider.get(), this.configProvider.get(), this.contextProvider.get());
    }
}
