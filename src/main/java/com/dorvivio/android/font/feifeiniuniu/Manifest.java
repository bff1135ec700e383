/*
 * Holds the same JPUSH_MESSAGE permission string as the dieyu Manifest.
 */
package com.dorvivio.android.font.feifeiniuniu;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.dorvivio.android.font.dev.hksv.permission.JPUSH_MESSAGE";
    }
}
