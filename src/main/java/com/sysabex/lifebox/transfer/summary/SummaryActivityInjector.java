/*
 * Writes a FontManager into SummaryActivity's package-private typefaceProvider field, which
 * onCreate then reads for every typeface it applies.
 */
package com.sysabex.lifebox.transfer.summary;

import com.sysabex.lifebox.transfer.dialog.FontManager;

public final class SummaryActivityInjector {
    public static void setTypefaceProvider(final SummaryActivity target,
            final FontManager typefaceProvider) {
        target.typefaceProvider = typefaceProvider;
    }
}
