/*
 * Runs the app end to end under Robolectric and prints what it shows, without checking anything.
 * It starts the stub server and launches the splash screen through LaunchTest.launch. It then
 * advances the main looper so the splash hands over, builds MainActivity from the intent the
 * splash started, and prints that screen's visible texts along with the support entry stored in
 * GloableParams.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvivio.android.font.dev.util.GloableParams;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (not a test; run by name): with the stub server up, launches the app as Android does,
 * lets the splash screen go on to the main screen, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.serverUp();
        SplashActivity splash = LaunchTest.launch();
        // Two seconds of looper time is the delay LaunchTest expects before the splash starts the
        // main screen; with less, no started intent is there yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity())
                .setup().get();
        System.out.println("==== " + main.getClass().getSimpleName() + " ====");
        print(main.getWindow().getDecorView());
        System.out.println("==== support entry fetched at launch ====");
        System.out.println(GloableParams.SUPPORT_PKG + "  " + GloableParams.URLSTRING);
        System.out.println(GloableParams.SUPPORT_CONTENT);
    }

    /**
     * Depth-first walk that prints a TextView's text, or otherwise any content description. An
     * invisible view is skipped together with its whole subtree.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + view.getContentDescription());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
