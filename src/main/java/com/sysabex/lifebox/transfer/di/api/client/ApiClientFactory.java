/*
 * Creates the TransferApi client by taking a Retrofit builder and an OkHttp builder from their
 * providers and handing both to ApiClientModule.provideClientApi, which sets the client and base
 * URL. Nothing is cached: every get() pulls both builders again, so each call builds a new
 * OkHttpClient and a new Retrofit instance.
 */
package com.sysabex.lifebox.transfer.di.api.client;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.sysabex.lifebox.transfer.client.api.TransferApi;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class ApiClientFactory implements Factory<TransferApi> {
  private ApiClientModule module;

  /**
   * provideClientApi adds only the client and base URL to this builder, so any converter or call
   * adapter has to be on it already.
   */
  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okhttpBuilderProvider;

  public ApiClientFactory(
      ApiClientModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okhttpBuilderProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okhttpBuilderProvider = okhttpBuilderProvider;
  }

  @Override
  public TransferApi get() {
    return Preconditions.checkNotNull(
        module.provideClientApi(retrofitBuilderProvider.get(), okhttpBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TransferApi provideInstance(
      ApiClientModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okhttpBuilderProvider) {
    // Reads each provider once, Retrofit builder first, then delegates to the null-checked proxy
    // below.
    return provideClientApi(module, retrofitBuilderProvider.get(), okhttpBuilderProvider.get());
  }

  /** Proxies {@link ApiClientModule#provideClientApi(Retrofit.Builder, OkHttpClient.Builder)}. */
  public static TransferApi provideClientApi(
      ApiClientModule instance,
      Retrofit.Builder builder,
      OkHttpClient.Builder okhttpBuilder) {
    return Preconditions.checkNotNull(
        instance.provideClientApi(builder, okhttpBuilder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
