package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.widget.Button;
import android.widget.TextView;

import com.dorvivio.android.font.dev.util.GloableParams;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    private static Preview open() {
        Preview preview = Robolectric.buildActivity(Preview.class).setup().get();
        TextView changed = preview.findViewById(preview.getResId("id", "changed_content"));
        assertEquals(GloableParams.SUPPORT_CONTENT, changed.getText().toString());
        return preview;
    }

    private static Button supportUs(Preview preview) {
        return preview.findViewById(preview.getResId("id", "support_us"));
    }

    @Test
    public void servedAppIsDownloadedThenOpenedWithTheInstaller() throws Exception {
        AppTestSupport.serverUp();
        LaunchTest.launch();
        Preview preview = open();
        File apk = new File(Environment.getExternalStorageDirectory(), "apply.apk");
        apk.delete();

        supportUs(preview).performClick();
        supportUs(preview).performClick();
        assertEquals("应用正在下载", ShadowToast.getTextOfLatestToast());
        AppTestSupport.waitFor(() -> "下载描述应用".equals(supportUs(preview).getText().toString()));

        String served = Uri.parse(GloableParams.URLSTRING).getLastPathSegment();
        byte[] expected = Files.readAllBytes(new File(AppTestSupport.DATA, "files/" + served).toPath());
        assertArrayEquals(expected, Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(preview).getNextStartedActivity();
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void withoutUrlTheStorePageOpens() throws Exception {
        AppTestSupport.serverDown();
        LaunchTest.launch();
        Preview preview = open();
        supportUs(preview).performClick();
        assertEquals("market://details?id=org.fontvendor.xuanziti",
                shadowOf(preview).getNextStartedActivity().getDataString());
    }

    @Test
    public void installedAppIsStartedAtItsFirstActivity() throws Exception {
        AppTestSupport.serverUp();
        LaunchTest.launch();
        PackageInfo installed = new PackageInfo();
        installed.packageName = GloableParams.SUPPORT_PKG;
        ActivityInfo first = new ActivityInfo();
        first.packageName = installed.packageName;
        first.name = installed.packageName + ".FirstActivity";
        installed.activities = new ActivityInfo[] {first};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);

        Preview preview = open();
        supportUs(preview).performClick();
        Intent started = shadowOf(preview).getNextStartedActivity();
        assertEquals(first.name, started.getComponent().getClassName());
    }
}
