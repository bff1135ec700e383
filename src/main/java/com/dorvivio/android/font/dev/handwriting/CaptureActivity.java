/*
 * Renders a sample of each TTF font packed under the assets "fonts" folder into a PNG file on
 * external storage. Once the layout is shown, onResume waits 200 ms, then posts a task 300 ms
 * later. For each font, that task applies the font to a title TextView, draws the enclosing
 * RelativeLayout into a bitmap and writes the bitmap out as a PNG. Layout and view ids are
 * resolved by name at run time through getIdByStr.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getIdByStr("aaa", "layout"));
	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			Thread.sleep(200);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				TextView tView = (TextView) findViewById(getIdByStr("client_download_title", "id"));
				RelativeLayout rLayout = (RelativeLayout) findViewById(getIdByStr("rl", "id"));
				try {
					String[] fontsList = getAssets().list("fonts");
					for (String font : fontsList) {
						// The name is lowercased before the test, so "A.TTF" matches too; there is
						// no dot in the suffix, so any name ending in "ttf" passes.
						if (font.toLowerCase().endsWith("ttf")) {
							// The name joins the activity title and the full asset name, e.g.
							// title "Hand" and font "a.ttf" give /sdcard/Hand-a.ttf.png.
							File file = new File("/sdcard/" + getTitle() + "-"
									+ font + ".png");

							if (!file.exists()) {
								file.createNewFile();
							}
							Typeface typeface = Typeface.createFromAsset(
									getAssets(), "fonts/" + font);
							tView.setTypeface(typeface);
							// The bitmap takes the layout's current width and a fixed height of
							// 800 pixels, whatever the layout's own height, so this relies on the
							// layout having been laid out before the delayed task runs.
							Bitmap bitmap = Bitmap.createBitmap(rLayout.getWidth(), 800, Bitmap.Config.ARGB_8888);
							Canvas canvas = new Canvas(bitmap);
							rLayout.draw(canvas);
							FileOutputStream out = new FileOutputStream(file);
							bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
							out.close();
						}
					}
					Toast.makeText(CaptureActivity.this, "done", Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
				}

			}
		},300);
	}

	// 动态根据字符串获取对应资源ID
	private int getIdByStr(String name, String type) {
		// getIdentifier returns 0 when no resource of that name and type exists.
		return getResources().getIdentifier(name, type, getPackageName());
	}

}
