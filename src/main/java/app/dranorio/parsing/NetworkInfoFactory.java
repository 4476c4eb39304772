package app.dranorio.parsing;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.core.ScreenSizeProvider;
import app.core.AppInfo;

public final class NetworkInfoFactory implements k.a.a {
    public final k.a.a<TelephonyManager> telephonyManagerProvider;
    public final k.a.a<ScreenSizeProvider> deviceInfoProvider;
    public final k.a.a<AppInfo> coreProvider;
    public final k.a.a<Context> contextProvider;

    /**
     * Context comes first and AppInfo last, which differs from the field declaration order.
     */
    public NetworkInfoFactory(k.a.a<Context> provider, k.a.a<TelephonyManager> provider2, k.a.a<ScreenSizeProvider> provider3, k.a.a<AppInfo> provider4) {
        this.contextProvider = provider;
        this.telephonyManagerProvider = provider2;
        this.deviceInfoProvider = provider3;
        this.coreProvider = provider4;
    }

    @Override
    public Object get() {
        // Returns a new NetworkInfo on every call, resolving each of the four providers once.
        return new NetworkInfo(this.contextProvider.get(), this.telephonyManagerProvider.get(), this.deviceInfoProvider.get(), this.coreProvider.get());
    }
}
