/*
 * Supplies the Gson converter factory from ApiModule.provideGson, asking the module again on each
 * get() instead of keeping a result. The static methods give the same result without a factory
 * instance, and every path turns a null return into a NullPointerException carrying the quoted
 * message.
 */
package com.sysabex.lifebox.transfer.di.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiGsonFactory implements Factory<GsonConverterFactory> {
  private ApiModule module;

  public ApiGsonFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public GsonConverterFactory get() {
    return Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GsonConverterFactory provideInstance(ApiModule module) {
    return provideGson(module);
  }

  /** Proxies {@link ApiModule#provideGson()}. */
  public static GsonConverterFactory provideGson(ApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
