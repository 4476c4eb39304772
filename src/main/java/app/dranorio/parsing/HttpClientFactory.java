/*
 * Produces a CollectorSet from five providers, resolving them only when get() is called and in the
 * constructor's parameter order, so the AppInfo provider is asked first and BrimevioConfig last.
 * Nothing is cached, and each get() call constructs a new CollectorSet.
 */
package app.dranorio.parsing;

import co.brimevio.plus.utils.HttpUtils;

import app.core.AppInfo;
import app.debug.command.MoshiProvider;
import app.messaging.ConsentManager;
import app.debug.command.BrimevioConfig;

import javax.inject.Provider;

public final class HttpClientFactory implements Provider {
    public final Provider<HttpUtils> httpUtilsProvider;
    public final Provider<ConsentManager> deviceProvider;
    public final Provider<MoshiProvider> databaseProvider;
    public final Provider<BrimevioConfig> configProvider;
    public final Provider<AppInfo> coreProvider;

    /**
     * Parameter order is AppInfo, HttpUtils, MoshiProvider, ConsentManager, BrimevioConfig, which is
     * not the field declaration order.
     */
    public HttpClientFactory(Provider<AppInfo> provider, Provider<HttpUtils> provider2, Provider<MoshiProvider> provider3, Provider<ConsentManager> provider4, Provider<BrimevioConfig> provider5) {
        this.coreProvider = provider;
        this.httpUtilsProvider = provider2;
        this.databaseProvider = provider3;
        this.deviceProvider = provider4;
        this.configProvider = provider5;
    }

    @Override
    public Object get() {
        // The field names do not follow the types, since databaseProvider holds MoshiProvider and
        // deviceProvider holds ConsentManager, so match these arguments by type when editing this
        // call.
        return new CollectorSet(this.coreProvider.get(), this.httpUtilsProvider.get(), this.databaseProvider.get(), this.deviceProvider.get(), this.configProvider.get());
    }
}
