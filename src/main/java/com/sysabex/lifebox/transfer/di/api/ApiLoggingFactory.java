/*
 * Hands out the HTTP logging interceptor built by ApiModule.provideLoggingInterceptor, a new one
 * per get() because the module constructs it on every call and nothing here stores it. Both the
 * instance and static routes throw NullPointerException if the module returns null.
 */
package com.sysabex.lifebox.transfer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class ApiLoggingFactory implements Factory<HttpLoggingInterceptor> {
  private ApiModule module;

  public ApiLoggingFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpLoggingInterceptor provideInstance(ApiModule module) {
    return provideLoggingInterceptor(module);
  }

  /** Proxies {@link ApiModule#provideLoggingInterceptor()}. */
  public static HttpLoggingInterceptor provideLoggingInterceptor(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoggingInterceptor(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
