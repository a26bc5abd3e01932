/*
 * Declares injectors for SummaryRequester and EulaApiClient, which fill their injected members
 * from this graph, and a builder that accepts the SysabexApiModule instance before build().
 */
package com.sysabex.lifebox.transfer.di.api.sysabex;

import com.sysabex.lifebox.transfer.client.summary.SummaryRequester;
import com.sysabex.lifebox.transfer.server.verification.presenter.EulaApiClient;

public interface SysabexApiComponent {
    void inject(SummaryRequester summaryRequester);

    void inject(EulaApiClient eulaApiClient);

    interface SysabexApiComponentBuilder {
        SysabexApiComponent build();

        SysabexApiComponentBuilder setSysabexApiModule(SysabexApiModule sysabexClientModule);
    }

}
