/*
 * Holds one permission name as a compile-time string constant, with the same value as the mengziti
 * copy.
 */
package com.dorvivio.android.font.waixingren;

public final class Manifest {
	public static final class permission {
		public static final String JPUSH_MESSAGE = "com.dorvivio.android.font.dev.hksv.permission.JPUSH_MESSAGE";
	}
}
