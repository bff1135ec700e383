package com.dorvivio.android.font.dev.handwriting;

import android.content.Context;

import com.nordelor.font.pack.DataCenter;

import java.io.File;

public class FontInstallManager {

	// 安装S4字体方法
	public static int installFontsBySamsungS4(Context ct, String fontPathConfirm) {
		// -1 stays when the source path is null or missing, which gives FAILED.
		int execOneStatus = -1, execTwoStatus = -1;

		if (fontPathConfirm != null && new File(fontPathConfirm).exists()) {

			String filePath = DataCenter.getFileString();
			// Each command is an argument list, so a path stays one argument whatever it holds.
			String[] cmdOne = {"cp", "-f", fontPathConfirm, filePath + "/DroidSans.ttf"};
			String[] cmdTwo = {"cp", "-f", fontPathConfirm, filePath + "/DroidSans-Bold.ttf"};
			execOneStatus = executeNewCmd(cmdOne);
			execTwoStatus = executeNewCmd(cmdTwo);

			// The cat retry depends only on the first copy's status. A shell does the redirection;
			// the paths reach it as its arguments $1 and $2.
			if (execOneStatus != 0) {
				cmdOne = new String[] {"sh", "-c", "cat \"$1\" > \"$2\"", "sh", fontPathConfirm, filePath + "/DroidSans.ttf"};
				cmdTwo = new String[] {"sh", "-c", "cat \"$1\" > \"$2\"", "sh", fontPathConfirm, filePath + "/DroidSans-Bold.ttf"};
				execOneStatus = executeNewCmd(cmdOne);
				execTwoStatus = executeNewCmd(cmdTwo);
			}
		}

		return (execOneStatus == 0 && execTwoStatus == 0) ? Constant.INSTALL_SA_FONT_SUCCESS : Constant.INSTALL_SA_FONT_FAILED;
	}

	// 执行命令方法2（不提升权限）
	public static int executeNewCmd(String[] cmdStr) {
		Process process;
		int cmdResult = -1;

		try {
			// Runs without su, so it only works where this app's uid may write the target. It
			// returns the exit code, or -1 if exec or waitFor throws.
			process = Runtime.getRuntime().exec(cmdStr);

			cmdResult = process.waitFor();

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cmdResult;
	}
}
