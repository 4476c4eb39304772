/*
 * Turns a Context, a TelephonyManager and an AppManifest into a CellInfoCollector, resolving all
 * three providers only when get() runs, in that order.
 */
package app.dranorio.parsing;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.messaging.AppManifest;

import javax.inject.Provider;

public final class TelephonyFactory implements Provider {
    public final Provider<TelephonyManager> telephonyManagerProvider;
    public final Provider<AppManifest> coreProvider;
    public final Provider<Context> contextProvider;

    /**
     * The parameters are stored one to one with no checks, so a null provider only fails later,
     * with a NullPointerException, when get() dereferences it.
     */
    public TelephonyFactory(Provider<Context> provider, Provider<TelephonyManager> provider2, Provider<AppManifest> provider3) {
        this.contextProvider = provider;
        this.telephonyManagerProvider = provider2;
        this.coreProvider = provider3;
    }

    @Override
    public Object get() {
        // The result is a CellInfoCollector despite this class's name; a new one is built per call.
        return new CellInfoCollector(this.contextProvider.get(), this.telephonyManagerProvider.get(), this.coreProvider.get());
    }
}
