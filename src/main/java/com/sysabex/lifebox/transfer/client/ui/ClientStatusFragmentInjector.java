/*
 * Writes a FontManager directly into the fontProvider field of a ClientStatusFragment, with no
 * null check.
 */
package com.sysabex.lifebox.transfer.client.ui;

import com.sysabex.lifebox.transfer.dialog.FontManager;

public final class ClientStatusFragmentInjector {
    public static void injectFontProvider(ClientStatusFragment target, FontManager fontManager) {
        target.fontProvider = fontManager;
    }
}
