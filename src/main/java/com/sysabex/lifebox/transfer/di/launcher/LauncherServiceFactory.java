package com.sysabex.lifebox.transfer.di.launcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherServiceFactory implements Factory<com.c.a.b_2> {
    private final ActivityModule module;

    public LauncherServiceFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public com.c.a.b_2 get() {
        // Every call asks the module again, since this factory keeps no instance of its own.
        return proxyProvideService(module);
    }

    public static com.c.a.b_2 provideService(ActivityModule instance) {
        return proxyProvideService(instance);
    }

    public static LauncherServiceFactory create(ActivityModule module) {
        return new LauncherServiceFactory(module);
    }

    /**
     * A null from the module's getService throws NullPointerException here, so callers never
     * receive null.
     */
    public static com.c.a.b_2 proxyProvideService(ActivityModule instance) {
        return Preconditions.checkNotNull(instance.getService(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
