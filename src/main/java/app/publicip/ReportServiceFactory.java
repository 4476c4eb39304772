package app.publicip;

import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;

import co.brimevio.plus.utils.HttpUtils;

/**
 * Provider that builds a new PublicIpRepository on every get(), pulling each dependency from its
 * own provider at that moment.
 */
public final class ReportServiceFactory implements k.a.a {

    public final k.a.a<MoshiProvider> moshiProvider;
    public final k.a.a<HttpUtils> httpUtils;
    public final k.a.a<BrimevioConfig> brimevioConfig;

    public ReportServiceFactory(k.a.a<MoshiProvider> moshiProvider,
                                k.a.a<HttpUtils> httpUtils,
                                k.a.a<BrimevioConfig> brimevioConfig) {
        this.moshiProvider = moshiProvider;
        this.httpUtils = httpUtils;
        this.brimevioConfig = brimevioConfig;
    }

    @Override public Object get() {
        return new PublicIpRepository(
                moshiProvider.get(),
                httpUtils.get(),
                brimevioConfig.get());
    }
}
