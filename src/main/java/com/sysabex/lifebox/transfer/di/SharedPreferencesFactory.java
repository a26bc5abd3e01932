/*
 * Supplies the default SharedPreferences for TransferModule's context, as returned by
 * PreferenceManager.getDefaultSharedPreferences. get() forwards to create, which forwards to
 * provideSharedPreferences, and the factory keeps no copy of the result.
 */
package com.sysabex.lifebox.transfer.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
    private TransferModule module;

    public SharedPreferencesFactory(TransferModule module) {
        this.module = module;
    }

    public static SharedPreferences create(TransferModule transferModule) {
        return provideSharedPreferences(transferModule);
    }

    /**
     * Callers therefore read and write the same default preferences that any other code gets from
     * PreferenceManager for this context.
     */
    public static SharedPreferences provideSharedPreferences(TransferModule transferModule) {
        return Preconditions.checkNotNull(transferModule.getSharedPreferences(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public SharedPreferences get() {
        return create(this.module);
    }
}
