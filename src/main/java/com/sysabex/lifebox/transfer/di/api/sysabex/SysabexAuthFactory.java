/*
 * Provides the AuthInterceptor from SysabexApiModule.provideBasicAuthInterceptor; since the module
 * builds a new interceptor per call, each get() reads the native credentials again and returns a
 * distinct instance, and a null result throws NullPointerException.
 */
package com.sysabex.lifebox.transfer.di.api.sysabex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.sysabex.lifebox.transfer.api.sysabex.auth.AuthInterceptor;

public final class SysabexAuthFactory implements Factory<AuthInterceptor> {
  private SysabexApiModule module;

  public SysabexAuthFactory(SysabexApiModule module) {
    this.module = module;
  }

  @Override
  public AuthInterceptor get() {
    return Preconditions.checkNotNull(
        module.provideBasicAuthInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AuthInterceptor provideInstance(SysabexApiModule module) {
    return provideBasicAuthInterceptor(module);
  }

  /**
   * Proxies {@link SysabexApiModule#provideBasicAuthInterceptor()}.
   */
  public static AuthInterceptor provideBasicAuthInterceptor(SysabexApiModule instance) {
    return Preconditions.checkNotNull(
        instance.provideBasicAuthInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
