/*
 * On each broadcast delivered to it, sets up the pop ad through AdsLoader, passing the application
 * context rather than the receiver's own.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		AdsLoader.loadAds(context.getApplicationContext());
	}

}
