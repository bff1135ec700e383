package com.dorvivio.android.font.dev.handwriting;

import android.content.Context;

public class AdsLoader {
	/**
	 * Empty body, so calling it has no effect.
	 */
	public static void loadAds(Context applicationContext) {
	}
}
