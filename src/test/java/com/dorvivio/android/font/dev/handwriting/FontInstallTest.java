/*
 * Runs FontInstallManager.installFontsBySamsungS4 against a real folder named by the
 * DEVICE_FONT_DIR environment variable, and checks IsSamsung's model detection through
 * ShadowBuild. The install tests compare bytes: the source font must end up under both DroidSans
 * names, and a missing source must give the failed status. The detection test sets maker and
 * model, then reads getIsSamsungS4 only after calling getPhoneType.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class FontInstallTest {

    @Test
    public void samsungS4InstallCopiesTheFontIntoTheDeviceFolder() throws Exception {
        // DEVICE_FONT_DIR has to be set in the test environment; without it getenv returns null
        // and new File throws NullPointerException.
        File fontDir = new File(System.getenv("DEVICE_FONT_DIR"));
        fontDir.mkdirs();
        File font = File.createTempFile("font", ".ttf");
        byte[] bytes = "a font".getBytes();
        Files.write(font.toPath(), bytes);

        assertEquals(Constant.INSTALL_SA_FONT_SUCCESS,
                FontInstallManager.installFontsBySamsungS4(RuntimeEnvironment.getApplication(), font.getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(fontDir, "DroidSans.ttf").toPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(fontDir, "DroidSans-Bold.ttf").toPath()));

        // Appending .missing gives a path that names no file, so there is nothing to copy and the
        // failed status is expected.
        assertEquals(Constant.INSTALL_SA_FONT_FAILED,
                FontInstallManager.installFontsBySamsungS4(RuntimeEnvironment.getApplication(), font.getPath() + ".missing"));
    }

    @Test
    public void catRetryWritesWhereCopyRefuses() throws Exception {
        // cp will not write through a link to an absent file; the cat retry creates that file.
        File fontDir = new File(System.getenv("DEVICE_FONT_DIR"));
        fontDir.mkdirs();
        // Both the link and its target are removed first so a rerun starts from the same state.
        // Each DroidSans name then becomes a relative link to a Roboto- file that does not exist,
        // which the install has to create.
        for (String name : new String[] {"DroidSans.ttf", "DroidSans-Bold.ttf"}) {
            Files.deleteIfExists(new File(fontDir, name).toPath());
            Files.deleteIfExists(new File(fontDir, "Roboto-" + name).toPath());
            Files.createSymbolicLink(new File(fontDir, name).toPath(), Paths.get("Roboto-" + name));
        }
        String font = "src/main/assets/fonts/HandWriting.ttf";

        // Runs on its own thread so a hung install fails the test after 20 seconds instead of
        // blocking it.
        Future<Integer> status = Executors.newSingleThreadExecutor().submit(
                () -> FontInstallManager.installFontsBySamsungS4(RuntimeEnvironment.getApplication(), font));
        assertEquals(Constant.INSTALL_SA_FONT_SUCCESS, (int) status.get(20, TimeUnit.SECONDS));
        byte[] bytes = Files.readAllBytes(Paths.get(font));
        assertArrayEquals(bytes, Files.readAllBytes(new File(fontDir, "Roboto-DroidSans.ttf").toPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(fontDir, "Roboto-DroidSans-Bold.ttf").toPath()));
    }

    /**
     * Sets Build.MANUFACTURER and Build.MODEL before a fresh IsSamsung is built and asked.
     */
    private static boolean isS4(String maker, String model) {
        ShadowBuild.setManufacturer(maker);
        ShadowBuild.setModel(model);
        IsSamsung isSamsung = new IsSamsung();
        isSamsung.getPhoneType();
        return isSamsung.getIsSamsungS4();
    }

    @Test
    public void onlySamsungS4ModelsAreTold() {
        // Two model codes must count. These must not: a model string that only contains a similar
        // code, a different SM- code, and the right code under another maker.
        assertTrue(isS4("samsung", "GT-I9505"));
        assertTrue(isS4("samsung", "SGH-I337"));
        assertFalse(isS4("samsung", "Galaxy Nexus I9500"));
        assertFalse(isS4("samsung", "SM-G900F"));
        assertFalse(isS4("LGE", "I9505"));
    }
}
