/*
 * Sets EulaApiClient's api field from the given SysabexApi, replacing any earlier value.
 */
package com.sysabex.lifebox.transfer.server.verification.presenter;

import com.sysabex.lifebox.transfer.api.sysabex.SysabexApi;

/**
 * Assigns api directly, so EulaApiClient.api must stay package-visible.
 */
public final class ApiInjector {

    public static void injectApi(EulaApiClient instance, SysabexApi api) {
        instance.api = api;
    }
}
