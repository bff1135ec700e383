package com.dorvivio.android.font.dev.handwriting;

import android.content.Context;

import cn.waps.AppConnect;

public class AdsLoader {
	/**
	 * Sets up the pop ad with the given context, as the screens do.
	 */
	public static void loadAds(Context applicationContext) {
		AppConnect.getInstance(applicationContext).initPopAd(applicationContext);
	}
}
