/*
 * Assigns a SysabexApi straight to SummaryRequester's @Inject api field.
 */
package com.sysabex.lifebox.transfer.client.summary;

import com.sysabex.lifebox.transfer.api.sysabex.SysabexApi;

public final class SummaryRequesterInjector {

    public static void injectApi(SummaryRequester instance, SysabexApi transferApi) {
        instance.api = transferApi;
    }
}
