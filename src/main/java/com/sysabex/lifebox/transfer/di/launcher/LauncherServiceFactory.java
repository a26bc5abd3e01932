/*
 * Supplies an RxPermissions instance taken from ActivityModule.getService; get and provideService
 * both route through proxyProvideService, so the null check applies on either path.
 */
package com.sysabex.lifebox.transfer.di.launcher;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherServiceFactory implements Factory<RxPermissions> {
    private final ActivityModule module;

    public LauncherServiceFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public RxPermissions get() {
        return proxyProvideService(module);
    }

    public static RxPermissions provideService(ActivityModule instance) {
        return proxyProvideService(instance);
    }

    /**
     * Equivalent to new LauncherServiceFactory(module); it only stores the module and calls
     * nothing until get.
     */
    public static LauncherServiceFactory create(ActivityModule module) {
        return new LauncherServiceFactory(module);
    }

    public static RxPermissions proxyProvideService(ActivityModule instance) {
        // A null from getService raises NullPointerException with the given message instead of
        // being returned.
        return Preconditions.checkNotNull(instance.getService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
