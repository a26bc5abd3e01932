/*
 * Delegates to SysabexApiModule.provideSysabexApi after reading a Retrofit builder, an OkHttp
 * builder and an auth interceptor from their providers, in that order. The module attaches the
 * interceptor, builds the OkHttpClient onto the Retrofit builder and creates the SysabexApi proxy,
 * so every get() yields a new client object; a null result throws NullPointerException with the
 * fixed message.
 */
package com.sysabex.lifebox.transfer.di.api.sysabex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.sysabex.lifebox.transfer.api.sysabex.SysabexApi;
import com.sysabex.lifebox.transfer.api.sysabex.auth.AuthInterceptor;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

/**
 * Builds the SysabexApi on the SysabexApiModule base URL; each get() pulls afresh from all three
 * providers.
 */
public final class SysabexApiFactory implements Factory<SysabexApi> {
  private SysabexApiModule module;

  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  /**
   * Builders from here are changed by provideSysabexApi, which adds the auth interceptor only when
   * an equal one is absent, so a builder handed back twice gets it once.
   */
  private Provider<OkHttpClient.Builder> okhttpBuilderProvider;

  private Provider<AuthInterceptor> authProvider;

  public SysabexApiFactory(
      SysabexApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okhttpBuilderProvider,
      Provider<AuthInterceptor> authProvider) {
    this.module = module;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.okhttpBuilderProvider = okhttpBuilderProvider;
    this.authProvider = authProvider;
  }

  @Override
  public SysabexApi get() {
    return Preconditions.checkNotNull(
        module.provideSysabexApi(
            retrofitBuilderProvider.get(), okhttpBuilderProvider.get(), authProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same provider read order as get(), then the null-checked proxy below.
   */
  public static SysabexApi provideInstance(
      SysabexApiModule module,
      Provider<Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient.Builder> okhttpBuilderProvider,
      Provider<AuthInterceptor> authProvider) {
    return provideSysabexApi(
        module, retrofitBuilderProvider.get(), okhttpBuilderProvider.get(), authProvider.get());
  }

  /**
   * Proxies {@link SysabexApiModule#provideSysabexApi(Retrofit.Builder,
   * OkHttpClient.Builder, AuthInterceptor)}.
   */
  public static SysabexApi provideSysabexApi(
      SysabexApiModule instance,
      Retrofit.Builder builder,
      OkHttpClient.Builder okhttpBuilder,
      AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNull(
        instance.provideSysabexApi(builder, okhttpBuilder, authInterceptor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
