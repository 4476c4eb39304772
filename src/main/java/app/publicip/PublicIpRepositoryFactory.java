/*
 * Builds a PublicIpRepository on demand from three injected providers; it implements the raw
 * Provider type, so get() returns an Object that callers must cast.
 */
package app.publicip;

import javax.inject.Provider;

import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;

import co.brimevio.plus.utils.HttpUtils;

public final class PublicIpRepositoryFactory implements Provider {

    public final Provider<MoshiProvider> moshiProvider;
    public final Provider<HttpUtils> httpUtils;
    public final Provider<BrimevioConfig> brimevioConfig;

    public PublicIpRepositoryFactory(Provider<MoshiProvider> moshiProvider,
                                Provider<HttpUtils> httpUtils,
                                Provider<BrimevioConfig> brimevioConfig) {
        this.moshiProvider = moshiProvider;
        this.httpUtils = httpUtils;
        this.brimevioConfig = brimevioConfig;
    }

    /**
     * Each call pulls the current instance from every provider and wraps them in a new repository,
     * so whether the dependencies are shared is up to those providers.
     */
    @Override public Object get() {
        return new PublicIpRepository(
                moshiProvider.get(),
                httpUtils.get(),
                brimevioConfig.get());
    }
}
