/*
 * Assigns a FontManager to an ErrorActivity's typefaces field, the field onCreate reads for fonts.
 */
package com.sysabex.lifebox.transfer.error;

import com.sysabex.lifebox.transfer.dialog.FontManager;

public final class ErrorActivityInjector {

    public static void injectTypefaces(ErrorActivity target, FontManager typefaces) {
        target.typefaces = typefaces;
    }

}
