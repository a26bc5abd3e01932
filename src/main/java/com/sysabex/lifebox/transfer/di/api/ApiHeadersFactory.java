/*
 * Wraps ApiModule.provideHeaders as a Dagger Factory; get() and both static methods end in the
 * same module call, guarded by Preconditions.checkNotNull, so a null from the module becomes a
 * NullPointerException with the fixed message instead of reaching callers.
 */
package com.sysabex.lifebox.transfer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Supplies the RxJava2CallAdapterFactory from ApiModule.provideHeaders, fetched again on each call.
 */
public final class ApiHeadersFactory implements Factory<RxJava2CallAdapterFactory> {
  private ApiModule module;

  public ApiHeadersFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return Preconditions.checkNotNull(
        module.provideHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static route for callers that hold the module but no factory; it delegates to provideHeaders
   * below, so both routes share the null check.
   */
  public static RxJava2CallAdapterFactory provideInstance(ApiModule module) {
    return provideHeaders(module);
  }

  /** Proxies {@link ApiModule#provideHeaders()}. */
  public static RxJava2CallAdapterFactory provideHeaders(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideHeaders(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
