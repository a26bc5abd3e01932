/*
 * Writes the given Toasty configuration into the application's package-private toastyConfig field.
 */
package com.sysabex.lifebox.transfer;

import es.dmoral.toasty.Toasty;

public final class TransferApplicationInjector {
    public static void setToasty(TransferApplication transferApplication, Toasty.Config toastyConfig) {
        transferApplication.toastyConfig = toastyConfig;
    }
}
