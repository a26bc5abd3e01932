package com.sysabex.lifebox.transfer;

public final class TransferApplicationInjector {
    /**
     * This must run before initToasty, which dereferences toastyConfig.
     */
    public static void setToasty(TransferApplication transferApplication, b.a.a.b_2.a_2 toastyConfig) {
        transferApplication.toastyConfig = toastyConfig;
    }
}
