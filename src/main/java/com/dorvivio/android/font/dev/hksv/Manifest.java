/*
 * Exposes the app's custom permission name as a string constant for code.
 */
package com.dorvivio.android.font.dev.hksv;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.dorvivio.android.font.dev.hksv.permission.JPUSH_MESSAGE";
    }
}
