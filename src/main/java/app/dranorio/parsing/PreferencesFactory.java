/*
 * Builds a new Sessions object on each get() call from AppInfo and Android SharedPreferences
 * providers, passing them in the order the constructor receives them.
 */
package app.dranorio.parsing;

import android.content.SharedPreferences;

import app.core.AppInfo;

import javax.inject.Provider;

public final class PreferencesFactory implements Provider {
    public final Provider<AppInfo> coreProvider;
    public final Provider<SharedPreferences> preferencesProvider;

    public PreferencesFactory(Provider<AppInfo> provider, Provider<SharedPreferences> provider2) {
        this.coreProvider = provider;
        this.preferencesProvider = provider2;
    }

    @Override
    public Object get() {
        return new Sessions(this.coreProvider.get(), this.preferencesProvider.get());
    }
}
