package app.inject.core.impl;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Exposes the module's context field and throws NullPointerException when that field is null.
 */
public final class ContextProvider implements Provider {
  public final ContextHolder module;

  public ContextProvider(ContextHolder module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return Objects.requireNonNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
