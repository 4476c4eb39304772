/*
 * Builds a MessageStore on each get() call from MoshiProvider, BrimevioConfig and Context
 * providers. MessageStore is the type UpstreamMessengerFactory takes as its second input.
 */
package app.messaging.upstream;

import javax.inject.Provider;
import android.content.Context;

import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;
import app.messaging2.MessageStore;

public final class MessageStoreFactory implements Provider {
    public final Provider<BrimevioConfig> configProvider;
    public final Provider<MoshiProvider> databaseProvider;
    public final Provider<Context> contextProvider;

    public MessageStoreFactory(Provider<MoshiProvider> provider, Provider<BrimevioConfig> provider2, Provider<Context> provider3) {
        this.databaseProvider = provider;
        this.configProvider = provider2;
        this.contextProvider = provider3;
    }

    @Override
    public Object get() {
        // The arguments use the constructor order, with MoshiProvider first, not the field
        // declaration order, which starts with configProvider.
        return new MessageStore(this.databaseProvider.get(), this.configProvider.get(), this.contextProvider.get());
    }
}
