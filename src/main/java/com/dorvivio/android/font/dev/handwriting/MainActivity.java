/*
 * Main screen, whose title reports a successful install. It sets up the pop and banner ads,
 * creates a marker file on external storage, and wires buttons that each log an analytics event
 * before opening a store listing, the preview screen, the support screen, the display settings or
 * a help dialog. The store targets of two buttons come from remote config params, with a fixed
 * fallback. A back press needs a second press within two seconds to exit, and the first such press
 * also shows a pop ad once per instance. onResume and onPause forward to MobclickAgent, and
 * onDestroy closes the ad connection.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.dorvivio.android.font.dev.util.UmengUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileWriter;

public class MainActivity extends Activity {

	Button btn_recommend;
	/**
	 * These keys are the event ids passed to UmengUtil.onEvent; each listener below picks the one
	 * it logs.
	 */
	private final String BUTTON_RECOMMENDTODAY = "button_recommendtoday";
	private final String BUTTON_RECOMMENDAPP = "button_recommendapp";
	private final String BUTTON_SETTING = "button_setting";
	private final String BUTTON_CHANGESIZE = "button_changesize";
	private final String BUTTON_PREVIEW = "button_preview";
	private final String BUTTON_MOREFONTS = "button_morefonts";
	private final String BUTTON_HELP = "button_help";

	/**
	 * Milliseconds within which a second back press exits.
	 */
	private final int EXIT_INTERVAL_TIME = 2000;
	/**
	 * Time of the last back press that did not exit. Starting at 0 means the first press always
	 * takes the "show toast" branch.
	 */
	private long mExittime = 0;

	/**
	 * Keeps initWanpuAd to at most one run per activity instance.
	 */
	private boolean wanpu_show = false;
	boolean mIsShow;
	private Context instance;

	/**
	 * Hidden marker file at the external-storage root; createFile gives it the content "false"
	 * when it is missing.
	 */
	final String receiverKeyPath = Environment.getExternalStorageDirectory().getAbsolutePath()
			+ "/.receiverKey.dat";
	final File receiverKeyFile = new File(receiverKeyPath);

	LinearLayout ll_loading;
	LinearLayout ll_main;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResId("layout", "layout_main1"));

		instance = this;

		// The pop ad is set up here so that initWanpuAd can show it later on a back press.
		AppConnect.getInstance(this).initPopAd(this);

		btn_recommend = (Button) findViewById(getResId("id", "btn_recommend"));
		TextView tvTitle = (TextView) findViewById(getResId("id", "tvTitle"));

		AppConnect.getInstance(this);
		LinearLayout adlayout = (LinearLayout) findViewById(getResId("id",
				"AdLinearLayout"));
		AppConnect.getInstance(this).showBannerAd(this, adlayout);

		tvTitle.setText(getTitle() + " 安装成功");
		Button btnSettings = (Button) findViewById(getResId("id", "settings"));
		Button btnMoreFonts = (Button) findViewById(getResId("id", "playStore"));
		Button btnStylePreview = (Button) findViewById(getResId("id",
				"stylePreview"));
		Button btnScaleFont = (Button) findViewById(getResId("id", "fontSize"));
		ImageButton tvHelp = (ImageButton) findViewById(getResId("id", "help"));
		Button support_us = (Button) findViewById(getResId("id", "support_us"));

		// Runs on every create but writes only when the file is absent, so existing content is
		// kept.
		createFile(receiverKeyFile);

		btn_recommend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUtil.onEvent(instance, BUTTON_RECOMMENDTODAY);
				try {
					// The store package comes from the remote param "recommend_font"; null or
					// blank falls back to the fixed id. If anything in this block throws, such as
					// startActivity finding no handler, the catch retries once with the fixed id
					// and without the new-task flag, and a second failure is only printed.
					String nameString = MobclickAgent.getConfigParams(
							getApplicationContext(), "recommend_font");
					if (nameString == null || nameString.trim().length() == 0)
						nameString = "com.xinmei365.font";
					System.out.println(nameString);
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + nameString));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				} catch (Exception e) {
					try {
						Uri uri = Uri.parse("market://details?id=" + "com.xinmei365.font");
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						startActivity(intent);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		});

		support_us.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUtil.onEvent(instance, BUTTON_MOREFONTS);
				Intent intent = new Intent(MainActivity.this, SupportActivity.class);
				startActivity(intent);
			}
		});

		btnStylePreview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				UmengUtil.onEvent(instance, BUTTON_PREVIEW);
				try {

					Intent intent = new Intent(MainActivity.this,
							Preview.class);

					startActivity(intent);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btnMoreFonts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUtil.onEvent(instance, BUTTON_RECOMMENDAPP);

				// Same lookup with the param "more_font", but with only one launch attempt, whose
				// failure is printed.
				String nameString = MobclickAgent.getConfigParams(
						getApplicationContext(), "more_font");
				if (nameString == null || nameString.trim().length() == 0)
					nameString = "com.xinmei365.font";
				System.out.println(nameString);

				try {

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + nameString));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		btnSettings.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUtil.onEvent(instance, BUTTON_SETTING);
				// Opens the system display settings, then shows a long toast from the "toast_str"
				// string resource.
				startActivity(new Intent(Settings.ACTION_DISPLAY_SETTINGS)
						.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				Toast.makeText(MainActivity.this,
						getResId("string", "toast_str"), Toast.LENGTH_LONG)
						.show();
			}
		});

		tvHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUtil.onEvent(instance, BUTTON_HELP);
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						MainActivity.this);
				dialog.setTitle(getTitle() + "帮助:");
				dialog.setView(LayoutInflater.from(MainActivity.this).inflate(
						getResId("layout", "help_dialog"), null));
				dialog.setPositiveButton("Close",
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.show();
			}
		});

		btnScaleFont.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UmengUtil.onEvent(instance, BUTTON_CHANGESIZE);
				try {
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id="
									+ "com.font.dev.changefontsize"));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);

				} catch (Exception e) {
					// The retry builds the same market URI, setting the data separately from the
					// action.
					try {
						Intent intent2 = new Intent(Intent.ACTION_VIEW);
						intent2.setData(Uri.parse("market://details?id="
								+ "com.font.dev.changefontsize"));
						intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent2);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
				}
			}
		});

	}

	/**
	 * Creates the file and writes "false" into it only when it does not exist. Any exception is
	 * printed and swallowed, so a failed create or write leaves no error for the caller.
	 */
	public void createFile(File f) {
		if (!f.exists()) {
			try {
				String str = "false";
				f.createNewFile();
				FileWriter fw = new FileWriter(f);
				fw.write(str);
				fw.close();
				Log.i("recieveKey", "creat success");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 获取资源(layout, string, id, drawable...)Id
	 */
	public int getResId(String type, String name) {
		return getResources().getIdentifier(name, type, getPackageName());
	}

	// 获取manifest.xml里面application节点下meta-data的value值,
	public static String getMetaData(Context context, String keyName) {
		String s = null;
		ApplicationInfo appi;
		try {
			appi = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);

			Bundle bundle = appi.metaData;
			if (bundle != null) {
				Object value = bundle.get(keyName);
				if (value != null) {
					s = value.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
		}
		return s;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Shows the pop ad, then reports to UmengUtil.showInterstial whether one was available, as
	 * "true" or "false".
	 */
	private void initWanpuAd() {
		AppConnect.getInstance(this).showPopAd(this);
		boolean hasPopAd = AppConnect.getInstance(this).hasPopAd(this);
		if (hasPopAd) {
			UmengUtil.showInterstial(instance, String.valueOf(true));
		} else {
			UmengUtil.showInterstial(instance, String.valueOf(false));
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean exitAppFlag = true;

		// Back key-down events are consumed here by returning true; all other events take the
		// default dispatch. Trace: a press at t=10000 with mExittime 0 gives a gap of 10000 >
		// 2000, so the ad shows once, a toast appears and mExittime becomes 10000. A press at
		// 11500 gives a gap of 1500, so the activity finishes.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

			if ((System.currentTimeMillis() - mExittime) > EXIT_INTERVAL_TIME) {

				if (!wanpu_show) {
					initWanpuAd();
					wanpu_show = true;
				}
				Toast.makeText(getApplicationContext(),
						"再按一次退出", Toast.LENGTH_SHORT)
						.show();
				mExittime = System.currentTimeMillis();
			} else {

				finish();
				// The ad connection is closed here and again in onDestroy.
				AppConnect.getInstance(this).close();
			}
		} else {
			exitAppFlag = super.dispatchKeyEvent(event);
		}

		return exitAppFlag;
	}

	@Override
	protected void onDestroy() {
		AppConnect.getInstance(this).close();
		super.onDestroy();
	}

}
