package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class FontInstallTest {

    @Test
    public void samsungS4InstallCopiesTheFontIntoTheDeviceFolder() throws Exception {
        File fontDir = new File(System.getenv("DEVICE_FONT_DIR"));
        fontDir.mkdirs();
        File font = File.createTempFile("font", ".ttf");
        byte[] bytes = "a font".getBytes();
        Files.write(font.toPath(), bytes);

        assertEquals(Constant.INSTALL_SA_FONT_SUCCESS,
                FontInstallManager.installFontsBySamsungS4(RuntimeEnvironment.getApplication(), font.getPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(fontDir, "DroidSans.ttf").toPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(fontDir, "DroidSans-Bold.ttf").toPath()));

        assertEquals(Constant.INSTALL_SA_FONT_FAILED,
                FontInstallManager.installFontsBySamsungS4(RuntimeEnvironment.getApplication(), font.getPath() + ".missing"));
    }

    private static boolean isS4(String maker, String model) {
        ShadowBuild.setManufacturer(maker);
        ShadowBuild.setModel(model);
        IsSamsung isSamsung = new IsSamsung();
        isSamsung.getPhoneType();
        return isSamsung.getIsSamsungS4();
    }

    @Test
    public void onlySamsungS4ModelsAreTold() {
        assertTrue(isS4("samsung", "GT-I9505"));
        assertTrue(isS4("samsung", "SGH-I337"));
        assertFalse(isS4("samsung", "Galaxy Nexus I9500"));
        assertFalse(isS4("samsung", "SM-G900F"));
        assertFalse(isS4("LGE", "I9505"));
    }
}
