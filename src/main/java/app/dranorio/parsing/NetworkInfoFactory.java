/*
 * Builds a NetworkInfo on each get() call from a Context, a TelephonyManager, a ScreenSizeProvider
 * and AppInfo. The Android TelephonyManager arrives through its own provider and is not looked up
 * from the Context in this class.
 */
package app.dranorio.parsing;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.core.ScreenSizeProvider;
import app.core.AppInfo;

import javax.inject.Provider;

public final class NetworkInfoFactory implements Provider {
    public final Provider<TelephonyManager> telephonyManagerProvider;
    public final Provider<ScreenSizeProvider> deviceInfoProvider;
    public final Provider<AppInfo> coreProvider;
    public final Provider<Context> contextProvider;

    public NetworkInfoFactory(Provider<Context> provider, Provider<TelephonyManager> provider2, Provider<ScreenSizeProvider> provider3, Provider<AppInfo> provider4) {
        this.contextProvider = provider;
        this.telephonyManagerProvider = provider2;
        this.deviceInfoProvider = provider3;
        this.coreProvider = provider4;
    }

    @Override
    public Object get() {
        // The arguments follow the constructor's parameter order, so contextProvider goes first
        // even though it is declared last.
        return new NetworkInfo(this.contextProvider.get(), this.telephonyManagerProvider.get(), this.deviceInfoProvider.get(), this.coreProvider.get());
    }
}
