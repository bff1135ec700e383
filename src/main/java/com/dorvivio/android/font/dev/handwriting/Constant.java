/*
 * Holds shared constants: the external-storage path of the cached font file, a settings package
 * with two display-settings activity names, and the two result codes that the font installer
 * returns.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.os.Environment;

/**
 * 常数
 */
public class Constant {

	// 缓存字体文件路径
	public static final String FOLDER_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+"HandWriting.ttf";

	// 系统设置
	public static final String PACKAGE_SAMSUNG = "com.android.settings";
	public static final String ACTIVITY_SAMSUNG_1 = "com.android.settings.ScreenDisplay";
	public static final String ACTIVITY_SAMSUNG_2 = "com.android.settings.DisplaySettings";

	// 安装SA字体成功标示:
	public static final int INSTALL_SA_FONT_SUCCESS = 1;
	public static final int INSTALL_SA_FONT_FAILED = 2;
}
