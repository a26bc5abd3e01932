/*
 * Configures the client for the remote API: base URL, user name and password come from native
 * methods, Credentials.basic combines the latter two into a Basic authorization value held by an
 * AuthInterceptor, and provideSysabexApi adds that interceptor before creating the API.
 * provideOkHttpBuilder sets up logging and 30-second limits.
 */
package com.sysabex.lifebox.transfer.di.api.sysabex;

import com.sysabex.lifebox.transfer.api.sysabex.SysabexApi;
import com.sysabex.lifebox.transfer.api.sysabex.auth.AuthInterceptor;

import retrofit2.Retrofit;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public class SysabexApiModule {

    public native String getProdBaseUrl();

    public native String getUsername();

    public native String getPassword();

    AuthInterceptor provideBasicAuthInterceptor() {
        // The native methods are called again for each interceptor made.
        return new AuthInterceptor(Credentials.basic(getUsername(), getPassword()));
    }

    SysabexApi provideSysabexApi(Retrofit.Builder builder, OkHttpClient.Builder okhttpBuilder,
                                   AuthInterceptor authInterceptor) {

        // adds the auth interceptor only if the builder does not hold it yet
        if (!okhttpBuilder.interceptors().contains(authInterceptor)) {
            okhttpBuilder.addInterceptor(authInterceptor);
        }
        // Built after the interceptor is added, because the client copies the builder's
        // interceptor list when built and later additions would not reach it.
        builder.client(okhttpBuilder.build());

        return builder
                .baseUrl(getProdBaseUrl())
                .build()
                .create(SysabexApi.class);
    }

    OkHttpClient.Builder provideOkHttpBuilder(HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // adds the logging interceptor, then sets the time limits
        builder.addInterceptor(loggingInterceptor);

        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        return builder;
    }
}
