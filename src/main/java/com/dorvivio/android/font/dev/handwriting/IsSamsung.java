/*
 * Detects one device family from Build fields and records the result in the isSamsungS4 flag. A
 * caller must run getPhoneType before reading getIsSamsungS4. The flag starts false and
 * getPhoneType only ever sets it to true, never back.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.os.Build;

public class IsSamsung {

	public boolean isSamsungS4 = false;

	public boolean getIsSamsungS4() {
		return isSamsungS4;
	}

	public void setSamsungS4(boolean isSamsungS4) {
		this.isSamsungS4 = isSamsungS4;
	}

	// 判断是否为三星S4机型
	public void getPhoneType() {
		String manufacturer = Build.MANUFACTURER;
		int version = Build.VERSION.SDK_INT;
		String model = Build.MODEL;

		// The manufacturer must contain the lowercase word as written, because that test is
		// case-sensitive. The model is lowercased before each test. Models containing "google" or
		// "nexus" are excluded before the fixed list of model substrings is checked.
		if (manufacturer != null && manufacturer.trim().contains("samsung")) {
			if (version >= Build.VERSION_CODES.GINGERBREAD) {
				if (model == null || (!model.trim().toLowerCase().contains("google") && !model.trim().toLowerCase().contains("nexus"))) {
					if (model.trim().toLowerCase().contains("i95") || model.trim().toLowerCase().contains("i9192") || model.trim().toLowerCase().contains("i9195") || model.trim().toLowerCase().contains("i9198")
							|| model.trim().toLowerCase().contains("i9295") || model.trim().toLowerCase().contains("i537") || model.trim().toLowerCase().contains("i337")
							|| model.trim().toLowerCase().contains("i545") || model.trim().toLowerCase().contains("l720") || model.trim().toLowerCase().contains("c101")) {
						setSamsungS4(true);
					}
				}
			}
		}
	}

}
