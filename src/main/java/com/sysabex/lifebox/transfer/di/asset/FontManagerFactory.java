/*
 * Dagger factory that builds a FontManager by passing the AssetManager from its provider to
 * AssetModule.provideFontManager. Both get and the static provideInstance take a fresh
 * AssetManager from the provider and call the module again on every call. Any caching is therefore
 * up to the module or the component, not this class.
 */
package com.sysabex.lifebox.transfer.di.asset;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.res.AssetManager;

import com.sysabex.lifebox.transfer.dialog.FontManager;

import javax.inject.Provider;

/**
 * Supplies FontManager through AssetModule; every path rejects a null result with a
 * NullPointerException.
 */
public final class FontManagerFactory implements Factory<FontManager> {
  private AssetModule module;

  private Provider<AssetManager> managerProvider;

  public FontManagerFactory(AssetModule module, Provider<AssetManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  /**
   * get repeats the null check inline instead of calling provideFontManager, and both throw the
   * same NullPointerException message.
   */
  @Override
  public FontManager get() {
    return Preconditions.checkNotNull(
        module.provideFontManager(managerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Lets a caller that holds only a module and a provider build the value without creating a
   * factory.
   */
  public static FontManager provideInstance(
      AssetModule module, Provider<AssetManager> managerProvider) {
    return provideFontManager(module, managerProvider.get());
  }

  /** Proxies {@link AssetModule#provideFontManager(AssetManager)}. */
  public static FontManager provideFontManager(AssetModule instance, AssetManager assetManager) {
    // A null from the module becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideFontManager(assetManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
