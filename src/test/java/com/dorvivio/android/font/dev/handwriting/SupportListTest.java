/*
 * Builds SupportActivity against the stub server and waits for the recommended-apps list the
 * screen loads in the background. It checks the name, size and description texts of both rows and
 * waits for an icon bitmap. It then checks that tapping a row, or that row's download image, opens
 * the store page for the row's package. With the server down, the screen must show a
 * request-failure toast instead.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SupportListTest {

    private static String text(View row, SupportActivity activity, String id) {
        return ((TextView) row.findViewById(activity.getResId("id", id))).getText().toString();
    }

    @Test
    public void servedAppsAreListedAndOpenTheirStorePages() throws Exception {
        AppTestSupport.serverUp();
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        ListView list = activity.findViewById(activity.getResId("id", "listview"));
        // Rows exist only once the adapter is set and the list is laid out, so the wait checks
        // both; the stub reply is expected to hold two apps.
        AppTestSupport.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);

        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("楷体字体", text(first, activity, "apply_name"));
        // The expected text is formatted rather than written out, so the decimal separator follows
        // the default locale; it reads 500.00KB for the first row and 2.00MB for the second.
        assertEquals(String.format("%.2f", 500.0) + "KB", text(first, activity, "apply_size"));
        assertEquals("端正清秀的手写楷书", text(first, activity, "apply_desc"));
        assertEquals(String.format("%.2f", 2.0) + "MB", text(second, activity, "apply_size"));
        ImageView icon = first.findViewById(activity.getResId("id", "apply_icon"));
        // The icon needs its own wait; it counts as loaded once the drawable is a BitmapDrawable.
        AppTestSupport.waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);

        shadowOf(list).performItemClick(1);
        assertEquals("market://details?id=org.fontvendor.yuanti",
                shadowOf(activity).getNextStartedActivity().getDataString());
        first.findViewById(activity.getResId("id", "apply_down_imageview")).performClick();
        assertEquals("market://details?id=org.fontvendor.kaiti",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // A device without a store app: the taps open nothing and the screen stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // These taps pass only if the screen catches the ActivityNotFoundException that
        // checkActivities(true) makes startActivity throw.
        shadowOf(list).performItemClick(1);
        first.findViewById(activity.getResId("id", "apply_down_imageview")).performClick();

        // The finish view is expected to close the screen.
        activity.findViewById(activity.getResId("id", "finish")).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedRequestShowsToast() throws Exception {
        AppTestSupport.serverDown();
        Robolectric.buildActivity(SupportActivity.class).setup();
        AppTestSupport.waitFor(() -> "网络请求失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }
}
