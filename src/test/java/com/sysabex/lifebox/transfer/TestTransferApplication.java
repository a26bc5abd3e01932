/*
 * Clears TransferApplication's static component before each application's startup so that every
 * test builds its own.
 */
package com.sysabex.lifebox.transfer;

import org.robolectric.util.ReflectionHelpers;

/**
 * Robolectric uses this in place of TransferApplication in tests (its Test-prefix convention). It
 * makes a new Application for every test in one JVM, while TransferApplication keeps its component
 * in a static field built once per process; clearing it lets each test's application build its
 * own, as a fresh process would.
 */
public class TestTransferApplication extends TransferApplication {
    @Override
    public void onCreate() {
        // The field is cleared before super.onCreate() runs, so the component built there belongs
        // to this test's application.
        ReflectionHelpers.setStaticField(TransferApplication.class, "appComponent", null);
        super.onCreate();
    }
}
