package app.dranorio.parsing;

import android.content.Context;

import app.core.LocationTracker;
import app.core.NetworkMonitor;
import app.messaging.AppManifest;

public final class DeviceFactory implements k.a.a {
    public final k.a.a<LocationTracker> metaProvider;
    public final k.a.a<NetworkMonitor> schedulerProvider;
    public final k.a.a<AppManifest> coreProvider;
    public final k.a.a<Context> contextProvider;

    /**
     * Context comes first. The field names metaProvider and schedulerProvider hold LocationTracker
     * and NetworkMonitor respectively.
     */
    public DeviceFactory(k.a.a<Context> provider, k.a.a<LocationTracker> provider2, k.a.a<NetworkMonitor> provider3, k.a.a<AppManifest> provider4) {
        this.contextProvider = provider;
        this.metaProvider = provider2;
        this.schedulerProvider = provider3;
        this.coreProvider = provider4;
    }

    @Override
    public Object get() {
        // Creates a new DeviceData per call, with arguments in constructor order.
        return new DeviceData(this.contextProvider.get(), this.metaProvider.get(), this.schedulerProvider.get(), this.coreProvider.get());
    }
}
