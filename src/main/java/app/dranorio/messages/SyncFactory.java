/*
 * Builds a CollectorManager on demand from nine injected providers, as a raw javax.inject.Provider
 * whose get() returns Object, so callers must cast. The constructor only stores the providers, and
 * nothing is resolved until get() runs. Eight of the nine input types are built by the parsing
 * factories and UpstreamMessengerFactory; AppState is the only one that is not.
 */
package app.dranorio.messages;

import app.core.AppState;
import app.dranorio.parsing.ConnectionCollector;
import app.dranorio.parsing.CollectorSet;
import app.dranorio.parsing.CellInfoCollector;
import app.dranorio.parsing.DeviceConstantDataSource;
import app.dranorio.parsing.DeviceData;
import app.dranorio.parsing.NetworkInfo;
import app.dranorio.parsing.Sessions;
import app.messaging2.UpstreamMessenger;

import javax.inject.Provider;

public final class SyncFactory implements Provider {
    public final Provider<UpstreamMessenger> sessionProvider;
    public final Provider<CollectorSet> preferencesProvider;
    public final Provider<Sessions> preferencesProvider2;
    public final Provider<ConnectionCollector> networkProvider;
    public final Provider<DeviceConstantDataSource> telephonyProvider;
    public final Provider<CellInfoCollector> idProvider;
    public final Provider<NetworkInfo> deviceProvider;
    public final Provider<DeviceData> taskProvider;
    /**
     * The fields are public and final and are set once in the constructor; inside this class only
     * get() reads them.
     */
    public final Provider<AppState> jobProvider;

    /**
     * There are nine providers, and the parameter order differs from the field order:
     * CellInfoCollector is fourth and ConnectionCollector sixth. Several field names do not match
     * their types, so wire by type when changing callers.
     */
    public SyncFactory(Provider<UpstreamMessenger> provider, Provider<CollectorSet> provider2, Provider<Sessions> provider3, Provider<CellInfoCollector> provider4, Provider<DeviceConstantDataSource> provider5, Provider<ConnectionCollector> provider6, Provider<NetworkInfo> provider7, Provider<DeviceData> provider8, Provider<AppState> provider9) {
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
        // The arguments follow the constructor's parameter order, not the field order, so
        // idProvider (CellInfoCollector) goes fourth and networkProvider (ConnectionCollector)
        // sixth. Java evaluates them left to right, so if one provider throws, the later ones are
        // never asked and no CollectorManager is built.
        return new CollectorManager(this.sessionProvider.get(), this.preferencesProvider.get(), this.preferencesProvider2.get(), this.idProvider.get(), this.telephonyProvider.get(), this.networkProvider.get(), this.deviceProvider.get(), this.taskProvider.get(), this.jobProvider.get());
    }
}
