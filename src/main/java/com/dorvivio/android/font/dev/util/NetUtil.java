/*
 * Returns the package name of every package the PackageManager reports as installed. Flag 0 asks
 * for no extra package detail, and the list keeps the manager's order.
 */
package com.dorvivio.android.font.dev.util;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

public class NetUtil {

    /**
     * Package names of the apps installed on the device.
     */
    public static List<String> getAppInfos(Context context) {
        List<String> packageNames = new ArrayList<String>();
        for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
            packageNames.add(packageInfo.packageName);
        }
        return packageNames;
    }
}
