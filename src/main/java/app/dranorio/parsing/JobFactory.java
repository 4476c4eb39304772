package app.dranorio.parsing;

import app.core.NetworkMonitor;
import app.core.LocationTracker;
import app.core.AppInfo;
import app.publicip.PublicIpRepository;

public final class JobFactory implements k.a.a {
    public final k.a.a<NetworkMonitor> schedulerProvider;
    public final k.a.a<PublicIpRepository> sessionProvider;
    public final k.a.a<LocationTracker> metaProvider;
    public final k.a.a<AppInfo> coreProvider;

    /**
     * The field names do not match the injected types; for example, sessionProvider holds a
     * PublicIpRepository. Rely on the types.
     */
    public JobFactory(k.a.a<NetworkMonitor> provider, k.a.a<PublicIpRepository> provider2, k.a.a<LocationTracker> provider3, k.a.a<AppInfo> provider4) {
        this.schedulerProvider = provider;
        this.sessionProvider = provider2;
        this.metaProvider = provider3;
        this.coreProvider = provider4;
    }

    @Override
    public Object get() {
        // Builds a new ConnectionCollector per call, with arguments in parameter order.
        return new ConnectionCollector(this.schedulerProvider.get(), this.sessionProvider.get(), this.metaProvider.get(), this.coreProvider.get());
    }
}
