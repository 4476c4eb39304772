/*
 * Creates a ConnectionCollector on each get() call from NetworkMonitor, PublicIpRepository,
 * LocationTracker and AppInfo providers. The constructor parameters, the field declarations and
 * the constructor arguments all follow that same order.
 */
package app.dranorio.parsing;

import app.core.NetworkMonitor;
import app.core.LocationTracker;
import app.core.AppInfo;
import app.publicip.PublicIpRepository;

import javax.inject.Provider;

public final class JobFactory implements Provider {
    public final Provider<NetworkMonitor> schedulerProvider;
    /**
     * Holds the PublicIpRepository provider, which is passed second to ConnectionCollector.
     */
    public final Provider<PublicIpRepository> sessionProvider;
    public final Provider<LocationTracker> metaProvider;
    public final Provider<AppInfo> coreProvider;

    public JobFactory(Provider<NetworkMonitor> provider, Provider<PublicIpRepository> provider2, Provider<LocationTracker> provider3, Provider<AppInfo> provider4) {
        this.schedulerProvider = provider;
        this.sessionProvider = provider2;
        this.metaProvider = provider3;
        this.coreProvider = provider4;
    }

    @Override
    public Object get() {
        return new ConnectionCollector(this.schedulerProvider.get(), this.sessionProvider.get(), this.metaProvider.get(), this.coreProvider.get());
    }
}
