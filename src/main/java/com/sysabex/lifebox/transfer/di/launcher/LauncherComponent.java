/*
 * Declares the injector for the launcher screen: its builder takes an ActivityModule, and inject
 * fills a LauncherActivity.
 */
package com.sysabex.lifebox.transfer.di.launcher;

import com.sysabex.lifebox.transfer.LauncherActivity;

/**
 * Uygulamanin lansman aktivitesinin bileseni.
 */
public interface LauncherComponent {

    interface Builder {

        LauncherComponent.Builder module(ActivityModule module);

        LauncherComponent build();
    }

    void inject(LauncherActivity activity);
}
