/*
 * Builds the TransferApi that talks to a transfer server over plain HTTP at the host given in the
 * constructor, on TransferServer.PORT. provideOkHttpBuilder prepares the HTTP client builder, and
 * provideClientApi turns that into a client, installs it on the Retrofit builder and creates the
 * API proxy.
 */
package com.sysabex.lifebox.transfer.di.api.client;

import com.sysabex.lifebox.transfer.client.api.TransferApi;
import com.sysabex.lifebox.transfer.server.server.core.TransferServer;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

public class ApiClientModule {
    /**
     * Bare host only: provideClientApi adds the scheme, port and trailing slash itself, so a value
     * that already has them yields an unusable URL.
     */
    private String baseUrl;

    public ApiClientModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    TransferApi provideClientApi(Retrofit.Builder builder,
                                 OkHttpClient.Builder okhttpBuilder) {
        builder.client(okhttpBuilder.build());
        return builder
                .baseUrl("http://" + this.baseUrl + ":" + TransferServer.PORT + "/")
                .build()
                .create(TransferApi.class);
    }

    OkHttpClient.Builder provideOkHttpBuilder(HttpLoggingInterceptor loggingInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // adds the logging interceptor, then sets the time limits
        builder.addInterceptor(loggingInterceptor);

        // Same limits as SysabexApiModule except this first one: 10 s instead of 30 s.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);

        return builder;
    }
}
