package app.dranorio.messages;

import app.core.AppState;
import app.dranorio.parsing.ConnectionCollector;
import app.dranorio.parsing.CollectorSet;
import app.dranorio.parsing.DataJobFactory;
import app.dranorio.parsing.DeviceConstantDataSource;
import app.dranorio.parsing.DeviceData;
import app.dranorio.parsing.NetworkInfo;
import app.dranorio.parsing.Sessions;
import app.messaging2.UpstreamMessenger;

public final class SyncFactory implements k.a.a {
    public final k.a.a<UpstreamMessenger> sessionProvider;
    public final k.a.a<CollectorSet> preferencesProvider;
    public final k.a.a<Sessions> preferencesProvider2;
    public final k.a.a<ConnectionCollector> networkProvider;
    public final k.a.a<DeviceConstantDataSource> telephonyProvider;
    public final k.a.a<DataJobFactory> idProvider;
    public final k.a.a<NetworkInfo> deviceProvider;
    public final k.a.a<DeviceData> taskProvider;
    public final k.a.a<AppState> jobProvider;

    /**
     * There are nine providers, and the parameter order differs from the field order:
     * DataJobFactory is fourth and ConnectionCollector sixth. Several field names do not match
     * their types, so wire by type when changing callers.
     */
    public SyncFactory(k.a.a<UpstreamMessenger> provider, k.a.a<CollectorSet> provider2, k.a.a<Sessions> provider3, k.a.a<DataJobFactory> provider4, k.a.a<DeviceConstantDataSource> provider5, k.a.a<ConnectionCollector> provider6, k.a.a<NetworkInfo> provider7, k.a.a<DeviceData> provider8, k.a.a<AppState> provider9) {
        this.sessionProvider = provider;
        this.preferencesProvider = provider2;
        this.preferencesProvider2 = provider3;
        this.idProvider = provider4;
        this.telephonyProvider = provider5;
        this.networkProvider = provider6;
        this.deviceProvider = provider7;
        this.taskProvider = provider8;
        this.jobProvider = provider9;
    }

    @Override
    public Object get() {
        // Passes the resolved values in constructor order. Note that the idProvider value goes
        // fourth and the networkProvider value sixth. A new CollectorManager is created on every
        // call.
        return new CollectorManager(this.sessionProvider.get(), this.preferencesProvider.get(), this.preferencesProvider2.get(), this.idProvider.get(), this.telephonyProvider.get(), this.networkProvider.get(), this.deviceProvider.get(), this.taskProvider.get(), this.jobProvider.get());
    }
}
