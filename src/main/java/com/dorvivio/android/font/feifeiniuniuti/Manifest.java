package com.dorvivio.android.font.feifeiniuniuti;

/** Manifest class.*/
public final class Manifest 
{
	/** Class packaging the Permission elements.*/
	public static final class permission 
	{
		/**
		 * Permission for jpush<br>
		 * Type: String<br>
		 * Value= com.dorvivio.android.font.dev.hksv.permission.JPUSH_MESSAGE
		 */
		public static final String JPUSH_MESSAGE = "com.dorvivio.android.font.dev.hksv.permission.JPUSH_MESSAGE";
	}
}
