/*
 * Sends the boot-completed broadcast to the application and drains the main looper so the
 * receivers run. It passes only if some log line under tag AppConnect reads initPopAd followed by
 * the app's package name.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BootTest {

    @Test
    public void bootSetsUpThePopAd() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        boolean initialised = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppConnect")) {
            // The result is OR-accumulated, so one matching line among many is enough.
            initialised |= item.msg.equals("initPopAd " + app.getPackageName());
        }
        assertTrue(initialised);
    }
}
