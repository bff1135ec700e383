package com.dorvivio.android.font.dev.handwriting;

import android.content.Context;

import com.nordelor.font.pack.DataCenter;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;

public class FontInstallManager {

	// 安装S4字体方法
	public static int installFontsBySamsungS4(Context ct, String fontPathConfirm) {
		// -1 stays when the source path is null or missing, which gives FAILED.
		int execOneStatus = -1, execTwoStatus = -1;

		if (fontPathConfirm != null && new File(fontPathConfirm).exists()) {

			String filePath = DataCenter.getFileString();
			// Runtime.exec(String) splits on whitespace, so neither path may contain spaces.
			String cmdOne = "cp -f " + fontPathConfirm + " " + filePath + "/DroidSans.ttf" + "\n";
			String cmdTwo = "cp -f " + fontPathConfirm + " " + filePath + "/DroidSans-Bold.ttf" + "\n";
			execOneStatus = executeNewCmd(cmdOne);
			execTwoStatus = executeNewCmd(cmdTwo);

			// The cat retry depends only on the first copy's status.
			if (execOneStatus != 0) {
				cmdOne = "cat " + fontPathConfirm + " > " + filePath + "/DroidSans.ttf" + "\n";
				cmdTwo = "cat " + fontPathConfirm + " > " + filePath + "/DroidSans-Bold.ttf" + "\n";
				execOneStatus = executeNewCmd(cmdOne);
				execTwoStatus = executeNewCmd(cmdTwo);
			}
		}

		return (execOneStatus == 0 && execTwoStatus == 0) ? Constant.INSTALL_SA_FONT_SUCCESS : Constant.INSTALL_SA_FONT_FAILED;
	}

	// 执行命令方法2（不提升权限）
	public static int executeNewCmd(String cmdStr) {
		Process localProcess;
		DataOutputStream dos = null;
		int cmdResult = -1;

		boolean canWrite = false;
		try {
			// Runs without su, so it only works where this app's uid may write the target. It
			// returns the exit code, or -1 if exec or waitFor throws.
			localProcess = Runtime.getRuntime().exec(cmdStr);

			cmdResult = localProcess.waitFor();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canWrite) {
				try {
					dos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return cmdResult;
	}
}
