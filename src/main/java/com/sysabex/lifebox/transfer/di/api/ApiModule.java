/*
 * Provides the common Retrofit pieces: a Gson converter with a dotted day-month-year date pattern,
 * an RxJava2 call adapter factory, a logging interceptor that logs nothing, and a Retrofit builder
 * combining the first two.
 */
package com.sysabex.lifebox.transfer.di.api;

import com.google.gson.GsonBuilder;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.logging.HttpLoggingInterceptor;

public class ApiModule {

    RxJava2CallAdapterFactory provideHeaders() {
        return RxJava2CallAdapterFactory.create();
    }

    /**
     * The builder has converter and adapter but no base URL or client; callers must add a base URL
     * before build(), which otherwise throws.
     */
    Retrofit.Builder provideRetrofitBuilder(GsonConverterFactory factory, RxJava2CallAdapterFactory headerParamFactory) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.addConverterFactory(factory);
        builder.addCallAdapterFactory(headerParamFactory);
        return builder;
    }

    GsonConverterFactory provideGson() {
        // Dates are written as two-digit day, two-digit month and four-digit year, joined by dots.
        return GsonConverterFactory.create(new GsonBuilder()
                .setDateFormat("dd.MM.yyyy")
                .create());
    }

    HttpLoggingInterceptor provideLoggingInterceptor() {
        // Level NONE lets requests pass without logging; raise it here to see traffic.
        return new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);
    }

}
