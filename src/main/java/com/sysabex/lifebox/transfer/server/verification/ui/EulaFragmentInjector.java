/*
 * Writes a FontManager straight into an EulaFragment's fonts field, an assignment that compiles
 * only because the field is package-visible.
 */
package com.sysabex.lifebox.transfer.server.verification.ui;

import com.sysabex.lifebox.transfer.dialog.FontManager;

public final class EulaFragmentInjector {
    public static void setTypefaceProvider(final EulaFragment target,
            final FontManager typefaceProvider) {
        target.fonts = typefaceProvider;
    }
}
