/*
 * Creates a new FontManager over the given AssetManager on each call, holding no state.
 */
package com.sysabex.lifebox.transfer.di.asset;

import android.content.res.AssetManager;

import com.sysabex.lifebox.transfer.dialog.FontManager;

public class AssetModule {
    FontManager provideFontManager(AssetManager assetManager) {
        return new FontManager(assetManager);
    }
}
