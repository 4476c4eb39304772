package app.dranorio.parsing;

import android.content.SharedPreferences;

import app.core.AppInfo;

public final class PreferencesFactory implements k.a.a {
    public final k.a.a<AppInfo> coreProvider;
    public final k.a.a<SharedPreferences> preferencesProvider;

    /**
     * Stores the AppInfo and SharedPreferences providers; neither is read until get().
     */
    public PreferencesFactory(k.a.a<AppInfo> provider, k.a.a<SharedPreferences> provider2) {
        this.coreProvider = provider;
        this.preferencesProvider = provider2;
    }

    @Override
    public Object get() {
        // Creates a new Sessions instance on each call.
        return new Sessions(this.coreProvider.get(), this.preferencesProvider.get());
    }
}
