/*
 * Declares the injector for SelectContentFragment; its builder takes a SelectContentModule before
 * build produces the component.
 */
package com.sysabex.lifebox.transfer.di.selectcontent;

import com.sysabex.lifebox.transfer.server.server.ui.SelectContentFragment;

public interface SelectContentComponent {

    interface Builder {

        Builder module(SelectContentModule module);

        SelectContentComponent build();
    }

    void inject(SelectContentFragment activity);
}
