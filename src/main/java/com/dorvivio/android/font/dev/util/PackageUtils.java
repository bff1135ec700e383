/*
 * Checks whether a package is installed by asking the package manager for its info with no extra
 * flags.
 */
package com.dorvivio.android.font.dev.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class PackageUtils {
    public static boolean isPackageInstalled(final Context ct, final String packName) {

        PackageInfo packageInfo = null;

        // NameNotFoundException is swallowed, leaving packageInfo null, so an absent package
        // yields false rather than an exception.
        try {
            packageInfo = ct.getPackageManager().getPackageInfo(packName, 0);

        } catch (PackageManager.NameNotFoundException e) {

        }
        return null != packageInfo;
    }
}
