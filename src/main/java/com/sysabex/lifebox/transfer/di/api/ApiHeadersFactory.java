package com.sysabex.lifebox.transfer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import f.a.a.h;

/**
 * Supplies the h instance from ApiModule.provideHeaders, fetched again on each call.
 */
public final class ApiHeadersFactory implements Factory<h> {
  private ApiModule module;

  public ApiHeadersFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public h get() {
    return Preconditions.checkNotNull(
        module.provideHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static h provideInstance(ApiModule module) {
    return provideHeaders(module);
  }

  /** Proxies {@link ApiModule#provideHeaders()}. */
  public static h provideHeaders(ApiModule instance) {
    // A null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
