/*
 * Exposes one custom Android permission name as a compile-time string constant for other code.
 */
package com.dorvivio.android.font.xiongbebe;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.dorvivio.android.font.dev.hksv.permission.JPUSH_MESSAGE";
    }
}
