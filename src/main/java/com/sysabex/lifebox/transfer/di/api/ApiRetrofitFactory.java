/*
 * Produces a Retrofit.Builder by pulling the Gson converter factory and the RxJava2 adapter
 * factory from their providers and passing both to ApiModule.provideRetrofitBuilder. Each get()
 * fetches both dependencies again and yields a new builder, so callers that set a client or base
 * URL on one builder do not affect another.
 */
package com.sysabex.lifebox.transfer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import javax.inject.Provider;

public final class ApiRetrofitFactory implements Factory<Retrofit.Builder> {
  private ApiModule module;

  /**
   * Source of the converter factory; read on every get() and never kept here.
   */
  private Provider<GsonConverterFactory> gsonProvider;

  private Provider<RxJava2CallAdapterFactory> headersProvider;

  public ApiRetrofitFactory(
      ApiModule module,
      Provider<GsonConverterFactory> gsonProvider,
      Provider<RxJava2CallAdapterFactory> headersProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.headersProvider = headersProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Java evaluates the arguments left to right, so the converter provider is read before the
    // adapter provider, then the module is called; a null builder throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(gsonProvider.get(), headersProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Retrofit.Builder provideInstance(
      ApiModule module,
      Provider<GsonConverterFactory> gsonProvider,
      Provider<RxJava2CallAdapterFactory> headersProvider) {
    return provideRetrofitBuilder(module, gsonProvider.get(), headersProvider.get());
  }

  /** Proxies {@link ApiModule#provideRetrofitBuilder(GsonConverterFactory, RxJava2CallAdapterFactory)}. */
  public static Retrofit.Builder provideRetrofitBuilder(
      ApiModule instance,
      GsonConverterFactory factory,
      RxJava2CallAdapterFactory headerParamFactory) {
    return Preconditions.checkNotNull(
        instance.provideRetrofitBuilder(factory, headerParamFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
