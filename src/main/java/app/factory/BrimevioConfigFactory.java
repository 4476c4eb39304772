package app.factory;

import android.content.Context;

import app.debug.command.MoshiProvider;
import app.debug.command.BrimevioConfig;

import javax.inject.Provider;

/**
 * Builds a new BrimevioConfig on every get(); the class does no caching itself, so sharing one
 * instance needs a DoubleCheck wrapper around it.
 */
public final class BrimevioConfigFactory implements Provider {
  public final Provider<Context> contextProvider;

  public final Provider<MoshiProvider> moshiProvider;

  public BrimevioConfigFactory(
      Provider<Context> contextProvider,
      Provider<MoshiProvider> moshiProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Object get() {
    // Both dependencies are resolved at call time, not construction time, so a failing upstream
    // provider surfaces here.
    return new BrimevioConfig(contextProvider.get(), moshiProvider.get());
  }
}
