/*
 * Opens StylePreview and checks that its list has one row per font asset, each titled with the
 * file name minus .ttf. Tapping a row must show a dialog titled "<name> Style". In that dialog,
 * not_now must dismiss it and yes_sure must start a store intent for one fixed package.
 */
package com.dorvivio.android.font.dev.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FontListTest {

    @Test
    public void tappingAFontOpensItsDialog() throws Exception {
        StylePreview activity = Robolectric.buildActivity(StylePreview.class).setup().get();
        ListView list = activity.findViewById(activity.getResId("id", "listview"));
        String[] fonts = activity.getAssets().list("fonts");
        assertEquals(fonts.length, list.getCount());
        // getChildAt(0) is the first row in view, which is row 0 while the list has not been
        // scrolled.
        TextView name = list.getChildAt(0).findViewById(activity.getResId("id", "previewTitle"));
        assertEquals(fonts[0].replace(".ttf", ""), name.getText().toString());

        shadowOf(list).performItemClick(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(activity.getResId("id", "dialog_title"));
        assertEquals(fonts[0].replace(".ttf", "") + " Style", title.getText().toString());
        dialog.findViewById(activity.getResId("id", "not_now")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // A second tap is needed because not_now closed the first dialog; getLatestDialog then
        // returns the one just shown.
        shadowOf(list).performItemClick(0);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(activity.getResId("id", "yes_sure")).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.dorvivio.android.font.dev.hksv", store.getDataString());
    }
}
