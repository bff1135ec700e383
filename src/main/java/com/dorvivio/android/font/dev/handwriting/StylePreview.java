/*
 * Lists every font file under assets/fonts, each row showing its name and a sample in that font,
 * and opens MyDailog for the tapped font. MyAdapter builds two lists in asset order, the titles in
 * arrayList and the typefaces in list, so a row position indexes both and also pathList. The
 * activity also shows a popup ad on creation, reports its visible time to the analytics library,
 * and keeps a handler that turns DISMISSPRO and Constant.INSTALL_SA_FONT_FAILED messages into a
 * dialog or a toast.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.waps.AppConnect;

import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class StylePreview extends Activity {
	protected static final int DISMISSPRO = 1;
	private ListView mListView;
	String commendPkg="";
	/**
	 * Typefaces in the same order as the adapter rows; filled once by the MyAdapter constructor
	 * and read by position in getView and onItemClick.
	 */
	List<Typeface> list = new ArrayList<Typeface>();
	Button btn_recommend;
	private MyAdapter mMyAdapter;
	ProgressDialog pd;
	Handler handler;
	/**
	 * Asset file names; the adapter's getCount reads its length, so it must hold the same listing
	 * as the titles and typefaces.
	 */
	String[] pathList; // 字体名字
	private static String APPKEY = "feiwoad";
	private String appkey;
	LinearLayout ll_loading;
	LinearLayout ll_main;

	@SuppressLint("HandlerLeak")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getResId("layout", "activity_style_preview"));
		
		//万普
		AppConnect.getInstance(this).initPopAd(this);
		AppConnect.getInstance(this).showPopAd(this);
		boolean hasPopAd = AppConnect.getInstance(this).hasPopAd(this);
		System.out.println("万普广告是否显示成功"+hasPopAd);

		mListView = (ListView) findViewById(getResId("id", "listview"));
		mListView.setSelector(android.R.color.transparent);
		mListView.setCacheColorHint(0);// 点击item项时有些列表会自动变黑，这个函数是用来解决这个问题
		mMyAdapter = new MyAdapter();
		mListView.setAdapter(mMyAdapter);
		mListView.setOnItemClickListener(new MyOnItemClickListener());
		// DISMISSPRO shows a confirmation dialog with string resources found by name;
		// INSTALL_SA_FONT_FAILED shows a long toast instead.
		handler = new Handler() {
			public void handleMessage(final Message msg) {
				super.handleMessage(msg);
				pd.dismiss();
				switch (msg.what) {
				case DISMISSPRO:
					pd.dismiss();
						AlertDialog.Builder alert1 = new AlertDialog.Builder(StylePreview.this);
						alert1.setTitle(getResId("string", "title"));
						alert1.setMessage(getResId("string", "install_mes_samsungS4_success"));
						alert1.setPositiveButton(getResId("string", "ok"),new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).show();
					break;
				case Constant.INSTALL_SA_FONT_FAILED:
					Toast.makeText(StylePreview.this, "sorry,failed", Toast.LENGTH_LONG)
					.show();
				}
				pd.dismiss();
			}
		};
	}

	/**
	 * Loads every font once in its constructor, so scrolling only reuses the Typeface objects that
	 * are already created.
	 */
	private class MyAdapter extends BaseAdapter {
		ArrayList<String> arrayList = new ArrayList<String>();

		public MyAdapter() {
			try {

				pathList = getAssets().list("fonts");

			} catch (IOException ex) {

				Log.e("tag", ex.getMessage());

			}
			for (int i = 0; i < pathList.length; i++) {
				// The title is the file name with ".ttf" removed wherever it appears; "Kai.ttf"
				// becomes "Kai", while a ".otf" name stays whole.
				arrayList.add(pathList[i].replace(".ttf", ""));
				Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/"
						+ pathList[i]);
				list.add(tf);
			}

		}

		@Override
		public int getCount() {
			// Row count comes from pathList, which matches arrayList and list because all three
			// follow the same asset listing.
			return pathList.length;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public String getItem(int position) {
			return arrayList.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A recycled row keeps its inflated layout; its title and typefaces are set again
			// below for the new position.
			if (convertView == null) {
				convertView = LayoutInflater.from(getApplicationContext())
						.inflate(getResId("layout", "baseadapter_provider"), null);
			}
			TextView titleView = (TextView) convertView
					.findViewById(getResId("id", "previewTitle"));
			TextView contentTextView = (TextView) convertView
					.findViewById(getResId("id", "previewContent"));
			Log.i("a", arrayList.get(position));
			titleView.setText(arrayList.get(position));
			titleView.setTypeface(list.get(position));
			// The sample text comes from the row layout; only its typeface changes per row.
			contentTextView.setTypeface(list.get(position));
			return convertView;

		}

	}
	public static String getMetaData(Context context, String metaKey)  //读取AndroidManifest中的meta-data
	{
		// Stays null when the package lookup throws NameNotFoundException.
		String value =null;
		try {
			ApplicationInfo appi = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
			Object keyvalue = appi.metaData.get(metaKey);
			value=keyvalue.toString();
		} catch (PackageManager.NameNotFoundException e) {
			
		}
		return value;
	}
	  
   public int getResId(String returnType, String name) {
		return getResources().getIdentifier(name, returnType, getPackageName());
   }
   private class MyOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Title and typeface are taken by the same position, so the dialog pairs each name
			// with its own font.
			final String title = mMyAdapter.getItem(position);// 当前点击的标题
			final Typeface tf=list.get(position);
			try {
				// Listing the folder again gives the same asset order, so the positions used by
				// the adapter stay valid.
				pathList = getAssets().list("fonts");
			} catch (IOException e) {
				e.printStackTrace();
			}
			AlertDialog.Builder alert = new AlertDialog.Builder(StylePreview.this);
			alert.setTitle(getResId("string", "title"));
			IsSamsung isSamsung=new IsSamsung();
			isSamsung.getPhoneType();
			
			 // The dialog receives the tapped font's title and typeface.
			 MyDailog aboutDailog=new MyDailog(StylePreview.this,title,tf);
				aboutDailog.show();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the call in onPause so the analytics library can time each visible period of
		// this screen.
		MobclickAgent.onResume(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
