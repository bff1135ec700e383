/*
 * Global mutable settings for a proxy, content, URL and package, defaulting to empty strings or
 * zero, plus folder paths built on external storage.
 */
package com.dorvivio.android.font.dev.util;

import android.os.Environment;

public class GloableParams {
    public static String PROXY_IP = "";
    public static int PROXY_PORT = 0;
    public static String SUPPORT_CONTENT = "";
    public static String URLSTRING = "";
    public static String SUPPORT_PKG = "";

    /**
     * Computed once when the class loads; the trailing slash lets FOLDER_SOFTWARE resolve to the
     * software/ subfolder of this path.
     */
    public static final String FOLDER_FONT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/font/";
    public static String FOLDER_SOFTWARE = FOLDER_FONT + "software/";
}
