package app.dranorio.parsing;

import app.core.ScreenSizeProvider;

public final class DeviceInfoFactory implements k.a.a {
    public final k.a.a<ScreenSizeProvider> deviceInfoProvider;

    /**
     * The single provider is stored unresolved.
     */
    public DeviceInfoFactory(k.a.a<ScreenSizeProvider> provider) {
        this.deviceInfoProvider = provider;
    }

    @Override
    public Object get() {
        // Wraps the resolved ScreenSizeProvider in a new DeviceConstantDataSource per call.
        return new DeviceConstantDataSource(this.deviceInfoProvider.get());
    }
}
