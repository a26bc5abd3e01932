/*
 * Static setters that assign DialogFactory's package-private preferences and fonts fields from
 * outside the factory; they work only because this class shares the factory's package.
 */
package com.sysabex.lifebox.transfer.dialog;

import android.content.SharedPreferences;

public final class DialogFactoryInjector {

    public static void injectPreferences(DialogFactory instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectFonts(DialogFactory instance, FontManager fonts) {
        instance.fonts = fonts;
    }

}
