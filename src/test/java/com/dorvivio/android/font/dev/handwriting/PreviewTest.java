/*
 * Covers the support_us button on Preview. What the button does depends on the support entry a
 * launch stored in GloableParams, so every test launches first. With a URL, a tap downloads the
 * file to apply.apk on external storage and then opens the package installer. Without one, it
 * opens the store page for the package. A package that is already installed is started at its
 * launcher activity. The open helper also checks that changed_content shows SUPPORT_CONTENT.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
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
import org.robolectric.shadows.ShadowPackageManager;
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

        // Two taps in a row; the latest toast must be the fixed text checked below.
        supportUs(preview).performClick();
        supportUs(preview).performClick();
        assertEquals("应用正在下载", ShadowToast.getTextOfLatestToast());
        // The wait ends when the button label turns to the text checked; only then are the file
        // and the intent compared.
        AppTestSupport.waitFor(() -> "下载描述应用".equals(supportUs(preview).getText().toString()));

        // The expected bytes come from the stub data file named by the last path segment of the
        // served URL, so a URL ending /files/kaiti.apk is read from
        // stubs/server/data/files/kaiti.apk.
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
        // With the server down no URL is stored, so the tap opens the store page for the default
        // package.
        assertEquals("market://details?id=org.fontvendor.xuanziti",
                shadowOf(preview).getNextStartedActivity().getDataString());

        // A device without a store app: the tap opens nothing and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Passes only if the screen catches the ActivityNotFoundException that
        // checkActivities(true) makes startActivity throw.
        supportUs(preview).performClick();
    }

    @Test
    public void downloadOfAnotherPackageIsNotInstalled() throws Exception {
        // The URL names one app's file while pkgName claims another, so the downloaded archive's
        // package differs from SUPPORT_PKG and the check is expected to fail.
        AppTestSupport.serverReplying("[{\"url\": \"http://push.fontvendor.example/files/kaiti.apk\","
                + " \"pkgName\": \"org.fontvendor.yuanti\", \"desc\": \"圆体\"}]");
        LaunchTest.launch();
        Preview preview = open();
        supportUs(preview).performClick();
        AppTestSupport.waitFor(() -> "安装包校验失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(preview).getNextStartedActivity());
        // A failed check must start nothing and must leave no apply.apk behind.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "apply.apk").exists());
    }

    @Test
    public void installedAppIsStartedAtItsLauncherActivity() throws Exception {
        AppTestSupport.serverUp();
        LaunchTest.launch();
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        String pkg = GloableParams.SUPPORT_PKG;
        // Two activities are registered, but only MainActivity gets a MAIN/LAUNCHER filter, so
        // starting SettingsActivity would fail the check.
        packages.addActivityIfNotPresent(new ComponentName(pkg, pkg + ".SettingsActivity"));
        ComponentName launcher = new ComponentName(pkg, pkg + ".MainActivity");
        packages.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(launcher, filter);

        Preview preview = open();
        supportUs(preview).performClick();
        assertEquals(launcher, shadowOf(preview).getNextStartedActivity().getComponent());
    }
}
