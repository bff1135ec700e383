/*
 * Shows sample text twice, once plainly and once in the first font found under assets/fonts, and
 * offers one button that promotes another app. The promoted package, its description and its
 * download URL are read from GloableParams, which SplashActivity fills from a server reply. A
 * click launches the app when NetUtil lists it as installed, opens its market page when the URL is
 * empty, and otherwise downloads the package to external storage while the button shows progress.
 * The flag field keeps a second click from starting a parallel download until the running one
 * succeeds or fails.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.dorvivio.android.font.dev.util.GloableParams;
import com.dorvivio.android.font.dev.util.NetUtil;
import com.dorvivio.android.font.dev.util.UmengUtil;

import java.io.File;
import java.util.List;

import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;

public class Preview extends Activity {
	/**
	 * Event key sent to the analytics helper on every click of the support button, before any
	 * branch is chosen.
	 */
	private final String BUTTON_DOWNLOADAPP = "button_downloadapp";
	private TextView current_content;
	private TextView changed_content;
	private Button support_us;
	private Typeface tf;
	private Context instance;
	/**
	 * One fixed path, so each download overwrites the last file, and the check and the installer
	 * in onSuccess read this same path.
	 */
	private final String downPath=Environment.getExternalStorageDirectory()+"/apply.apk";
	/**
	 * True while no download is running; the click handler sets it false when a download starts,
	 * and both onFailure and onSuccess set it back to true.
	 */
	private boolean flag=true;
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResId("layout", "activity_style_preview1"));
		instance = this;
		
		initWanpuAd();

		current_content = (TextView) findViewById(getResId("id", "current_content"));
		changed_content = (TextView) findViewById(getResId("id", "changed_content"));
		TextView changed_title = (TextView) findViewById(getResId("id", "changed_title"));
		support_us = (Button) findViewById(getResId("id", "support_us"));
		
		setBtnAlpha(support_us);
		current_content.setText(GloableParams.SUPPORT_CONTENT);
		changed_content.setText(GloableParams.SUPPORT_CONTENT);
		
		
		try {
			// Only the first listed file is used; if listing or loading throws, tf stays null and
			// setTypeface(null) leaves the default typeface.
			String[] fontsStrings = getAssets().list("fonts");
			tf = Typeface
					.createFromAsset(getAssets(), "fonts/" + fontsStrings[0]);
		} catch (Exception e) {
			e.printStackTrace();
		}
		changed_content.setTypeface(tf);
		changed_title.setTypeface(tf);
		support_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUtil.onEvent(instance, BUTTON_DOWNLOADAPP);
				// The installed check comes first, so an installed package is launched even when a
				// download URL is set.
				if (isInstall(GloableParams.SUPPORT_PKG)) {
					startApplication(GloableParams.SUPPORT_PKG);
				} else {
					// An empty URL means no direct link was given, so the market details page for
					// SUPPORT_PKG is opened instead.
					if ("".equals(GloableParams.URLSTRING)) {
						// 使用该语句可以直接跳转到应用商店对应程序的下载界面。
						final Intent intent = new Intent("android.intent.action.VIEW",
								Uri.parse("market://details?id=" + GloableParams.SUPPORT_PKG.trim()));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						try {
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
							e.printStackTrace();
						}
					} else {
						// A click during a running download only shows a toast and starts nothing.
						if (flag) {
							flag=false;
							FinalHttp http=new FinalHttp();
							support_us.setText("正在下载(0%)");
							http.download(GloableParams.URLSTRING, downPath, false, new AjaxCallBack<File>() {

								@Override
								public void onLoading(long count, long current) {
									// The product is taken in long before dividing, so the
									// percentage does not drop to zero; for count 2,000,000 and
									// current 500,000 the label reads 25%.
									support_us.setText("正在下载("+(int)(current * 100 / count)+"%)");
									
								}
								
								@Override
								public void onFailure(Throwable t, int errorNo, String strMsg) {
									flag=true;
									System.out.println(strMsg);
									support_us.setText("下载描述应用");
									Toast.makeText(getApplicationContext(), "下载失败，请稍后重试",Toast.LENGTH_SHORT).show();
								}
								
								@Override
								public void onSuccess(File t) {
									super.onSuccess(t);
									flag=true;
									support_us.setText("下载描述应用");
									// Only an intact package of the app that the server named goes to the installer.
									PackageInfo archive = getPackageManager().getPackageArchiveInfo(downPath, 0);
									// getPackageArchiveInfo yields null for a file it cannot
									// parse; in that case, or on a package name mismatch, the file
									// is deleted so it is not left on storage.
									if (archive == null || !GloableParams.SUPPORT_PKG.equals(archive.packageName)) {
										new File(downPath).delete();
										Toast.makeText(getApplicationContext(), "安装包校验失败",Toast.LENGTH_SHORT).show();
										return;
									}
									Intent intent = new Intent(Intent.ACTION_VIEW);
									intent.setDataAndType(Uri.fromFile(new File(downPath)), "application/vnd.android.package-archive");
									startActivity(intent);
								}
							});
						}else {
							Toast.makeText(getApplicationContext(), "应用正在下载",Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
	}
	/**
	 * Dims the button background to alpha 180 on press and restores it to 255 on release, for
	 * touch feedback.
	 */
	@SuppressLint("NewApi") public void setBtnAlpha(final Button text){
		text.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == (MotionEvent.ACTION_DOWN)) {
					text.getBackground().setAlpha(180);
			    }      
				if (event.getAction() == (MotionEvent.ACTION_UP)) {
					text.getBackground().setAlpha(255);
				}
				// Returning false leaves the event unconsumed, so the click listener still
				// receives the tap.
				return false;
			}
		});
	}

	private void startApplication(String packageName) {
		PackageManager packageManager = getApplicationContext()
				.getPackageManager();
		try {
			PackageInfo packinfo = packageManager.getPackageInfo(packageName, 0);
			// The launcher activity is exported; the first declared activity may not be.
			Intent intent = packageManager.getLaunchIntentForPackage(packinfo.packageName);
			// getLaunchIntentForPackage returns null for a package with no launcher entry, which
			// shows a toast instead.
			if (intent != null) {
				startActivity(intent);
			} else {
				Toast.makeText(getApplicationContext(), "无法开启当前应用",
						Toast.LENGTH_SHORT).show();
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), "无法找到当前应用",
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Linear scan by exact string match over the package names returned by NetUtil.getAppInfos.
	 */
	private boolean isInstall(String packageName) {
		List<String> appInfos = NetUtil
				.getAppInfos(getApplicationContext());
		for (String pkg : appInfos) {
			if (packageName.equals(pkg)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Initialises and shows a popup ad, then reports to the analytics helper whether one was
	 * available, as the string "true" or "false".
	 */
	private void initWanpuAd(){
		//万普移动广告相关
				AppConnect.getInstance(this).initPopAd(this);
				AppConnect.getInstance(this).showPopAd(this);
				boolean hasPopAd = AppConnect.getInstance(this).hasPopAd(this);
				if (hasPopAd) {
					UmengUtil.showInterstial(instance, String.valueOf(true));
				} else {
					UmengUtil.showInterstial(instance, String.valueOf(false));
				}
				System.out.println("万普广告加载"+hasPopAd);
	}

	/**
	 * Resolves a resource id by name and type at runtime; getIdentifier returns 0 when no such
	 * resource exists.
	 */
	public int getResId(String returnType, String name) {
		return getResources().getIdentifier(name, returnType, getPackageName());
	}
}
