package app.dranorio.parsing;

import co.brimevio.plus.utils.HttpUtils;

import app.core.AppInfo;
import app.debug.command.MoshiProvider;
import app.messaging.ConsentManager;
import app.debug.command.BrimevioConfig;

public final class HttpClientFactory implements k.a.a {
    public final k.a.a<HttpUtils> httpUtilsProvider;
    public final k.a.a<ConsentManager> deviceProvider;
    public final k.a.a<MoshiProvider> databaseProvider;
    public final k.a.a<BrimevioConfig> configProvider;
    public final k.a.a<AppInfo> coreProvider;

    /**
     * Parameter order is AppInfo, HttpUtils, MoshiProvider, ConsentManager, BrimevioConfig, which is
     * not the field declaration order.
     */
    public HttpClientFactory(k.a.a<AppInfo> provider, k.a.a<HttpUtils> provider2, k.a.a<MoshiProvider> provider3, k.a.a<ConsentManager> provider4, k.a.a<BrimevioConfig> provider5) {
        this.coreProvider = provider;
        this.httpUtilsProvider = provider2;
        this.databaseProvider = provider3;
        this.deviceProvider = provider4;
        this.configProvider = provider5;
    }

    @Override
    public Object get() {
        // Resolves all five providers in constructor-parameter order and returns a new
        // CollectorSet each time.
        return new CollectorSet(this.coreProvider.get(), this.httpUtilsProvider.get(), this.databaseProvider.get(), this.deviceProvider.get(), this.configProvider.get());
    }
}
