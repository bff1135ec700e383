/*
 * Exposes one native method from the "datacenter" library, which is loaded when the class first
 * initialises. FontInstallManager uses the returned string as the directory it copies font files
 * into.
 */
package com.nordelor.font.pack;

public class DataCenter {
	static {
		System.loadLibrary("datacenter");
	}

	public static native String getFileString();
}
