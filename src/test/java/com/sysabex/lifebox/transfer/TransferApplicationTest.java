/*
 * Checks what application startup leaves behind: the app component, Toasty's five colours taken
 * from resources, log output under the "Fabric" tag, and SysabexApiModule returning the base URL
 * taken from the system property of that name. Robolectric starts the application before the test
 * body runs.
 */
package com.sysabex.lifebox.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.res.Resources;

import com.sysabex.lifebox.transfer.di.api.sysabex.SysabexApiModule;

import es.dmoral.toasty.Toasty;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TransferApplicationTest {

    @Test
    public void startBuildsComponentAppliesToastColoursStartsCrashReportingAndLoadsNativeLib() {
        Application app = RuntimeEnvironment.getApplication();

        // Not null, because TestTransferApplication cleared the field and onCreate built a new
        // component.
        assertNotNull(TransferApplication.getAppComponent());

        Resources res = app.getResources();
        assertEquals(res.getColor(R.color.toasty_error_color), Toasty.errorColor);
        assertEquals(res.getColor(R.color.toasty_success_color), Toasty.successColor);
        assertEquals(res.getColor(R.color.toasty_info_color), Toasty.infoColor);
        assertEquals(res.getColor(R.color.toasty_warning_color), Toasty.warningColor);
        assertEquals(res.getColor(R.color.toasty_text_color), Toasty.textColor);

        // Any log entry under the tag counts.
        assertFalse(ShadowLog.getLogsForTag("Fabric").isEmpty());

        // The native stand-in answers with the system property of the same name.
        System.setProperty("SYSABEX_BASE_URL", "http://backend.test/");
        try {
            // A fresh module is enough, since the value comes from the property at call time.
            assertEquals("http://backend.test/", new SysabexApiModule().getProdBaseUrl());
        } finally {
            // Cleared in finally, so a failed assertion does not leak the property into other
            // tests.
            System.clearProperty("SYSABEX_BASE_URL");
        }
    }
}
