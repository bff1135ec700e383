/*
 * Publishes one permission string as a constant, which Java inlines wherever other code references
 * it.
 */
package com.dorvivio.android.font.xiongmaozhongwen;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.dorvivio.android.font.dev.hksv.permission.JPUSH_MESSAGE";
    }
}
