/*
 * Drives MainActivity's buttons, back key and first-run marker file under Robolectric. The click
 * helper taps a view found by resource name and returns the next started activity intent, or null
 * when none was started. The store-button test shows where the two store targets come from:
 * built-in packages while the server is down, then values from the online config once a launch has
 * fetched more_font from the stub server.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent click(MainActivity main, String id) {
        main.findViewById(main.getResId("id", id)).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String market(String pkg) {
        return "market://details?id=" + pkg;
    }

    @Test
    public void buttonsOpenTheirScreensAndPages() {
        MainActivity main = open();

        Intent settings = click(main, "settings");
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, settings.getAction());
        // Opening display settings also shows a toast with the toast_str string.
        assertEquals(main.getString(main.getResId("string", "toast_str")), ShadowToast.getTextOfLatestToast());

        assertEquals(market("com.font.dev.changefontsize"), click(main, "fontSize").getDataString());
        assertEquals(Preview.class.getName(), click(main, "stylePreview").getComponent().getClassName());
        assertEquals(SupportActivity.class.getName(), click(main, "support_us").getComponent().getClassName());

        click(main, "help");
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("HandWriting帮助:", shadowOf(help).getTitle().toString());
        // The positive button must close the help dialog; idle lets the dismissal run.
        help.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(help.isShowing());
    }

    @Test
    public void storeButtonsFollowTheOnlineConfig() throws Exception {
        // With the server down, both buttons are expected to open the same built-in store package.
        AppTestSupport.serverDown();
        MainActivity main = open();
        assertEquals(market("com.xinmei365.font"), click(main, "btn_recommend").getDataString());
        assertEquals(market("com.xinmei365.font"), click(main, "playStore").getDataString());

        AppTestSupport.serverUp();
        SplashActivity splash = LaunchTest.launch();
        // launch only waits for the support entry, so this extra wait holds off until the config
        // has more_font, after which the new packages are expected.
        AppTestSupport.waitFor(() -> !com.umeng.analytics.MobclickAgent.getConfigParams(splash, "more_font").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(market("org.fontvendor.kaiti"), click(main, "btn_recommend").getDataString());
        assertEquals(market("org.fontvendor.yuanti"), click(main, "playStore").getDataString());

        // A device without a store app: the buttons open nothing and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities(true), startActivity throws ActivityNotFoundException for an intent
        // nothing resolves, so these taps pass only if the screen catches it.
        click(main, "btn_recommend");
        click(main, "playStore");
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        MainActivity main = open();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

        // The first back press is consumed: dispatchKeyEvent returns true, a toast is shown and
        // the activity keeps running.
        assertTrue(main.dispatchKeyEvent(back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Waiting 2.1 s lets the two-second window lapse, so this press counts as a first press
        // again. reset clears the earlier toast so the assertion sees a new one.
        Thread.sleep(2100);
        ShadowToast.reset();
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());

        // Sent at once after the previous press, inside the two-second window, so the activity
        // finishes.
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    @Test
    public void markerFileIsWrittenOnceWithFalse() throws Exception {
        // The marker sits at the top of external storage. The second half shows that open writes
        // "false" only when no file is there and leaves existing content unchanged.
        File marker = new File(Environment.getExternalStorageDirectory(), ".receiverKey.dat");
        marker.delete();
        open();
        assertEquals("false", new String(Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8));

        Files.write(marker.toPath(), "true".getBytes(StandardCharsets.UTF_8));
        open();
        assertEquals("true", new String(Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8));
    }
}
