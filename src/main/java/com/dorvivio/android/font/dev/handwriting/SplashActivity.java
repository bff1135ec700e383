/*
 * Splash screen that shows a splash ad in splashcontainer and, in parallel, asks a server which
 * app to promote. A background thread posts a JSON parameter block, and the reply reaches handler
 * on the main thread, which stores one randomly chosen entry's url, pkgName and desc in
 * GloableParams. Fixed defaults are stored instead when the reply is null, malformed or an empty
 * array. The ad listener decides when to move on: MainActivity opens two seconds after an ad
 * failure or at once after the ad is dismissed, and the splash then finishes.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import cn.waps.AppConnect;

import com.dorvivio.android.font.dev.util.GloableParams;
import com.dorvivio.android.font.dev.util.HttpUtils;
import com.dorvivio.android.font.dev.util.UmengUtil;
import com.qq.e.splash.SplashAd;
import com.qq.e.splash.SplashAdListener;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
	private SharedPreferences sp; 
	private final String GDT_APPKEY = "YOUR_GDT_APPKEY"; //输入开发者的Appkey
	private final String GDT_SPLASHPOSID = "YOUR_GDT_SPLASHPOSID"; //输入开发者的posId
	protected static final int URLSUCCESS = 1;
	/**
	 * Created during construction on the main thread, so handleMessage runs there, and the
	 * GloableParams values it writes are what Preview later reads.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case URLSUCCESS:
				String jsonString = (String) msg.obj;
				System.out.println("hsjfhsjdfh"+jsonString);
				// A null reply gets the same defaults as a parse failure: an empty URL, so Preview
				// falls back to the market page for the default package.
				if (jsonString==null) {
					GloableParams.SUPPORT_CONTENT="微信、QQ上最好用、最个性的聊天字体应用，绝对是卖萌、搭讪的必备神器。\nABCDEFGHIGKLMNOPQRSTUVWXYZ\n0123456789";
					GloableParams.URLSTRING="";
					GloableParams.SUPPORT_PKG="org.fontvendor.xuanziti";
				} else {
					try {
						JSONArray jsonArray = new JSONArray(jsonString);
						Random random = new Random();
						// nextInt(length) picks an index from 0 to length minus 1; with three
						// entries it returns 0, 1 or 2.
						int i = random.nextInt(jsonArray.length());
						JSONObject jsonObject = (JSONObject) jsonArray.get(i);
						GloableParams.URLSTRING = jsonObject.getString("url");
						GloableParams.SUPPORT_PKG = jsonObject.getString("pkgName");
						// The letter and digit lines are appended so the description also previews
						// Latin characters in the font.
						GloableParams.SUPPORT_CONTENT= jsonObject.getString("desc")+"\nABCDEFGHIGKLMNOPQRSTUVWXYZ\n0123456789";
					} catch (JSONException | IllegalArgumentException e) {
						// IllegalArgumentException: an empty array leaves nextInt no entry to pick.
						e.printStackTrace();
						GloableParams.SUPPORT_CONTENT="微信、QQ上最好用、最个性的聊天字体应用，绝对是卖萌、搭讪的必备神器。\nABCDEFGHIGKLMNOPQRSTUVWXYZ\n0123456789";
						GloableParams.URLSTRING="";
						GloableParams.SUPPORT_PKG="org.fontvendor.xuanziti";
					}
				}
				break;
			default:
				break;
			}
		}
	};
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResId("layout", "splash"));
		initGDT();
				//跟支持我们相关
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Map<String, String> paramMap = new HashMap<String, String>();
					JSONObject json = new JSONObject();
					json.put("package", "com.fontvendor.font");
					json.put("version", "50");
					json.put("lang", "zh");
					json.put("channel", "hello");
					json.put("type", "world");
					paramMap.put("param", json.toString());
					String support_messages = HttpUtils.getWebContentByPost(
							"http://push.fontvendor.example/Fonts/support",
							paramMap, 5000, 5000);
					// If the post throws, no message is sent and GloableParams keeps whatever
					// values it already had.
					Message msg = new Message();
					msg.obj = support_messages;
					msg.what = URLSUCCESS;
					handler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
		//集成万普
		AppConnect.getInstance(this);  
		MobclickAgent.updateOnlineConfig(this);
		sp =getSharedPreferences("commentSp", MODE_PRIVATE);
		int launchNumber = sp.getInt("launchNumber", 0);
		// A stored value of 0 or 1 is written as 1; any larger count is left unchanged.
		if (launchNumber<=1) {
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("launchNumber", 1);
			editor.commit();
		}
	}
	public int getResId(String returnType, String name) {
		return getResources().getIdentifier(name, returnType, getPackageName());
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
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		AppConnect.getInstance(this).close();//关闭广告条
	}
	
	//初始化广点通广告相关
	private void initGDT() {
		FrameLayout container = (FrameLayout) this.findViewById(getResId("id","splashcontainer"));
		new SplashAd(this, container, GDT_APPKEY,GDT_SPLASHPOSID, new SplashAdListener() {
		@Override
		public void onAdPresent() {
			UmengUtil.showAdSplash(SplashActivity.this, String.valueOf(true));
		}
		@Override
		public void onAdFailed(int errorCode) {
			UmengUtil.showAdSplash(SplashActivity.this, String.valueOf(false));
		    //广告请求失败，两秒钟后跳转到选字体页面
		    startActivity(2000);
		}
	
		@Override
		public void onAdDismissed() {
			//广告展示完毕结束以后，跳转到选字体界面
		    startActivity(0);
		}
		});
	}
	/**
	 * Posts to a Handler on the main looper, delaying by time milliseconds; finish removes the
	 * splash so Back from MainActivity does not return to it.
	 */
	private void startActivity(int time) {
	    new Handler().postDelayed(new Runnable() {			
			@Override
			public void run() {
				Intent intent = new Intent(SplashActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		}, time);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home key codes are reported as handled and not passed to the superclass; all
		// other keys go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK ||keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
