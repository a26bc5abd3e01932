/*
 * Declares the injector for TransferPresenter and the builder through which the ApiClientModule,
 * carrying the target host, is passed in before build().
 */
package com.sysabex.lifebox.transfer.di.api.client;

import com.sysabex.lifebox.transfer.client.core.presenter.TransferPresenter;

public interface ApiClientComponent {
    void inject(TransferPresenter transferPresenter);

    interface ApiClientComponentBuilder {
        ApiClientComponent build();

        ApiClientComponentBuilder setApiClientModule(ApiClientModule apiClientModule);
    }

}
