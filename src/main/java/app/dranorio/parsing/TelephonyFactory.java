package app.dranorio.parsing;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.messaging.AppManifest;

public final class TelephonyFactory implements k.a.a {
    public final k.a.a<TelephonyManager> telephonyManagerProvider;
    public final k.a.a<AppManifest> coreProvider;
    public final k.a.a<Context> contextProvider;

    /**
     * Context comes first even though it is declared last among the fields. Callers follow
     * parameter order.
     */
    public TelephonyFactory(k.a.a<Context> provider, k.a.a<TelephonyManager> provider2, k.a.a<AppManifest> provider3) {
        this.contextProvider = provider;
        this.telephonyManagerProvider = provider2;
        this.coreProvider = provider3;
    }

    @Override
    public Object get() {
        // The result is a DataJobFactory despite this class's name; a new one is built per call.
        return new DataJobFactory(this.contextProvider.get(), this.telephonyManagerProvider.get(), this.coreProvider.get());
    }
}
