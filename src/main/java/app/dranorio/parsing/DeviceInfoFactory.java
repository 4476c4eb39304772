/*
 * Wraps one ScreenSizeProvider dependency: each get() fetches it and builds a new
 * DeviceConstantDataSource, the type SyncFactory takes as its fifth input.
 */
package app.dranorio.parsing;

import app.core.ScreenSizeProvider;

import javax.inject.Provider;

public final class DeviceInfoFactory implements Provider {
    public final Provider<ScreenSizeProvider> deviceInfoProvider;

    public DeviceInfoFactory(Provider<ScreenSizeProvider> provider) {
        this.deviceInfoProvider = provider;
    }

    @Override
    public Object get() {
        return new DeviceConstantDataSource(this.deviceInfoProvider.get());
    }
}
