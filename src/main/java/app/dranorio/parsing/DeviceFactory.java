/*
 * Supplies a new DeviceData each time get() is called, built from the Context, LocationTracker,
 * NetworkMonitor and AppManifest that its providers return at that moment.
 */
package app.dranorio.parsing;

import android.content.Context;

import app.core.LocationTracker;
import app.core.NetworkMonitor;
import app.messaging.AppManifest;

import javax.inject.Provider;

public final class DeviceFactory implements Provider {
    public final Provider<LocationTracker> metaProvider;
    public final Provider<NetworkMonitor> schedulerProvider;
    public final Provider<AppManifest> coreProvider;
    public final Provider<Context> contextProvider;

    public DeviceFactory(Provider<Context> provider, Provider<LocationTracker> provider2, Provider<NetworkMonitor> provider3, Provider<AppManifest> provider4) {
        this.contextProvider = provider;
        this.metaProvider = provider2;
        this.schedulerProvider = provider3;
        this.coreProvider = provider4;
    }

    @Override
    public Object get() {
        // Context goes first, matching the constructor's parameter order rather than the field
        // declarations, where contextProvider comes last.
        return new DeviceData(this.contextProvider.get(), this.metaProvider.get(), this.schedulerProvider.get(), this.coreProvider.get());
    }
}
