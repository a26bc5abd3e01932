/*
 * Pairs a logging-interceptor provider with SysabexApiModule.provideOkHttpBuilder; get() reads the
 * provider once and passes the interceptor to the module, and static provideInstance does the same
 * without a factory instance. Because the module creates the builder inside each call, two get()
 * calls never share a builder, though they may share the interceptor if the provider returns one
 * instance.
 */
package com.sysabex.lifebox.transfer.di.api.sysabex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

/**
 * Supplies a new OkHttp builder per call with logging and 30-second limits; auth is added later in
 * provideSysabexApi.
 */
public final class SysabexOkHttpClientFactory implements Factory<OkHttpClient.Builder> {
  private SysabexApiModule module;

  private Provider<HttpLoggingInterceptor> loggingProvider;

  public SysabexOkHttpClientFactory(
      SysabexApiModule module,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpBuilder(loggingProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static OkHttpClient.Builder provideInstance(
      SysabexApiModule module, Provider<HttpLoggingInterceptor> loggingProvider) {
    return provideOkHttpBuilder(module, loggingProvider.get());
  }

  /**
   * Proxies {@link SysabexApiModule#provideOkHttpBuilder(HttpLoggingInterceptor)}.
   */
  public static OkHttpClient.Builder provideOkHttpBuilder(
      SysabexApiModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    // A null builder from the module becomes a NullPointerException here rather than a failure
    // later when it is used.
    return Preconditions.checkNotNull(
        instance.provideOkHttpBuilder(loggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
