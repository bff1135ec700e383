/*
 * Builds CaptureActivity in native graphics mode so that drawing produces real pixels. It deletes
 * earlier PNGs, gives the activity 300 ms of looper time, and then expects a final "done" toast
 * and one PNG per font asset under /sdcard, each 800 pixels high.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptureTest {

    @Test
    public void eachFontIsDrawnToAPng() throws Exception {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        for (String font : activity.getAssets().list("fonts")) {
            // Deleted beforehand so a file left from an earlier run cannot pass the height check.
            new File("/sdcard/" + activity.getTitle() + "-" + font + ".png").delete();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("done", ShadowToast.getTextOfLatestToast());
        for (String font : activity.getAssets().list("fonts")) {
            File png = new File("/sdcard/HandWriting-" + font + ".png");
            assertEquals(png.getPath(), 800, ImageIO.read(png).getHeight());
        }
    }
}
