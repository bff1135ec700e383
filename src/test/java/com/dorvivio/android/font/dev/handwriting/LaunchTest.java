/*
 * Checks the launch flow: the splash screen stores one support entry in GloableParams, then after
 * two seconds starts MainActivity and finishes itself. The other tests share launch, which clears
 * SUPPORT_CONTENT and spins the main looper until the support request writes it again. It
 * therefore relies on that request leaving a non-empty SUPPORT_CONTENT even when the server is
 * down. GloableParams fields are static, so values carry over from one launch to the next.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dorvivio.android.font.dev.util.GloableParams;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Suffix the stored support description ends with. Every SUPPORT_CONTENT checked here ends
     * with it, whether the text came from the server or from the built-in default.
     */
    static final String DIGITS = "\nABCDEFGHIGKLMNOPQRSTUVWXYZ\n0123456789";

    /** Starts the launcher activity as Android does, and lets its support request finish. */
    static SplashActivity launch() throws Exception {
        // Cleared so the wait below ends only once this launch's request has written a value; a
        // value left from an earlier launch would end it at once.
        GloableParams.SUPPORT_CONTENT = "";
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent carries MAIN and LAUNCHER, as on a device.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        AppTestSupport.waitFor(() -> !GloableParams.SUPPORT_CONTENT.isEmpty());
        return splash;
    }

    @Test
    public void launcherOpensMainScreenAfterTwoSeconds() throws Exception {
        AppTestSupport.serverDown();
        SplashActivity splash = launch();
        // Nothing is started until the two-second delay has run on the looper.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TextView title = main.findViewById(main.getResId("id", "tvTitle"));
        assertEquals("HandWriting 安装成功", title.getText().toString());
    }

    @Test
    public void launchTakesOneServedSupportEntry() throws Exception {
        AppTestSupport.serverUp();
        launch();
        // Any served entry may be the one chosen, so the test accepts a match on all three fields
        // in any array element rather than at a fixed index.
        JSONArray served = new JSONArray(new String(Files.readAllBytes(
                AppTestSupport.DATA.toPath().resolve("support.json")), StandardCharsets.UTF_8));
        boolean found = false;
        for (int i = 0; i < served.length(); i++) {
            JSONObject entry = served.getJSONObject(i);
            found |= entry.getString("url").equals(GloableParams.URLSTRING)
                    && entry.getString("pkgName").equals(GloableParams.SUPPORT_PKG)
                    && (entry.getString("desc") + DIGITS).equals(GloableParams.SUPPORT_CONTENT);
        }
        // The message shows the stored package when no entry matches.
        assertTrue(GloableParams.SUPPORT_PKG, found);
    }

    @Test
    public void launchWithoutServerOrEntryKeepsBuiltInDefaults() throws Exception {
        AppTestSupport.serverDown();
        launch();
        // With no reply, the URL stays empty while the package and content fall back to built-in
        // defaults.
        assertEquals("", GloableParams.URLSTRING);
        assertEquals("org.fontvendor.xuanziti", GloableParams.SUPPORT_PKG);
        assertTrue(GloableParams.SUPPORT_CONTENT.endsWith(DIGITS));

        // Blanked first, so the check below shows that an empty-array reply writes the default
        // again rather than leaving the first launch's value.
        GloableParams.SUPPORT_PKG = "";
        AppTestSupport.serverReplying("[]");
        launch();
        assertEquals("org.fontvendor.xuanziti", GloableParams.SUPPORT_PKG);
    }
}
