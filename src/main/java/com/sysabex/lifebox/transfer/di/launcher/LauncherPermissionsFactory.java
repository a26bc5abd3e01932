/*
 * Supplies the launcher's permission array by asking ActivityModule.getPermissions each time get
 * is called.
 */
package com.sysabex.lifebox.transfer.di.launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherPermissionsFactory implements Factory<String[]> {
    private ActivityModule module;

    public LauncherPermissionsFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public String[] get() {
        return proxyProvidePermissions(module);
    }

    public static String[] providePermissions(ActivityModule instance) {
        return proxyProvidePermissions(instance);
    }

    public static String[] proxyProvidePermissions(ActivityModule instance) {
        // checkNotNull throws NullPointerException with this message if getPermissions returns
        // null, so callers never receive a null array.
        return Preconditions.checkNotNull(instance.getPermissions(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
