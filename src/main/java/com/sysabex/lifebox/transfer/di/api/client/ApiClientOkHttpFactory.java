/*
 * Supplies OkHttp builders for the transfer-server client. Each get() takes a logging interceptor
 * from its provider and calls ApiClientModule.provideOkHttpBuilder, which returns a new builder
 * with that interceptor, a 10-second connect limit and 30-second read and write limits.
 */
package com.sysabex.lifebox.transfer.di.api.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

public final class ApiClientOkHttpFactory implements Factory<OkHttpClient.Builder> {
  private ApiClientModule module;

  private Provider<HttpLoggingInterceptor> loggingProvider;

  public ApiClientOkHttpFactory(
      ApiClientModule module,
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

  /**
   * Static route for callers holding the module and provider; it reads the provider once and
   * delegates to provideOkHttpBuilder below, which applies the same null check.
   */
  public static OkHttpClient.Builder provideInstance(
      ApiClientModule module, Provider<HttpLoggingInterceptor> loggingProvider) {
    return provideOkHttpBuilder(module, loggingProvider.get());
  }

  /** Proxies {@link ApiClientModule#provideOkHttpBuilder(HttpLoggingInterceptor)}. */
  public static OkHttpClient.Builder provideOkHttpBuilder(
      ApiClientModule instance,
      HttpLoggingInterceptor loggingInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpBuilder(loggingInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
