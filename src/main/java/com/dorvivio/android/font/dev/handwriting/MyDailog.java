/*
 * Dialog that previews a font. It shows the given title followed by " Style", with the title and
 * body text drawn in the supplied Typeface. "Not now" only dismisses the dialog. The confirm
 * button dismisses it and opens the store listing for the host app's own package: first pinned to
 * the market app, then, if that start throws, without the pin. Resource ids are resolved by name
 * through the context the dialog was built with.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class MyDailog extends Dialog {

	/**
	 * Kept from the constructor for onCreate, which applies them when the dialog is first shown.
	 */
	String title;
	Typeface tf;
	Context context;

	public MyDailog(Context context,String title,Typeface tf) {
		super(context);
		this.title = title;
		this.tf = tf;
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(getResId("layout", "activity_my_dailog"));
		TextView dialog_title = (TextView) findViewById(getResId("id", "dialog_title"));
		dialog_title.setText(title+" Style");
		dialog_title.setTypeface(tf);
		
		TextView dialog_content = (TextView) findViewById(getResId("id", "dialog_content"));
		dialog_content.setTypeface(tf);
		// Requests a redraw so the body is shown in the new typeface.
		dialog_content.invalidate();
		
		
		Button not_now  = (Button) findViewById(getResId("id", "not_now"));
		Button yes_sure  = (Button) findViewById(getResId("id", "yes_sure"));
		not_now.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		yes_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				String searchString = context.getPackageName();
				try {					
					Intent intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://details?id=" + searchString));
					// setPackage limits resolution to that one app. If it cannot handle the
					// intent, startActivity throws and the catch retries the same URI with no
					// package set.
					intent.setPackage("com.android.vending");   
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(intent);
				} catch (Exception e) {
					try {
						Intent intent2 = new Intent(Intent.ACTION_VIEW);
						intent2.setData(Uri.parse("market://details?id="
								+ searchString));
						intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(intent2);
					} catch (Exception e2) {
						e2.printStackTrace();
					}
					
				}
			}
		});
		
	}
	
	/**
	 * 获取资源(layout, string, id, drawable...)Id
	 */
	public int getResId(String type, String name) {
		// Returns 0 when no resource of that name exists, and findViewById then returns null for a
		// view id.
		return context.getResources().getIdentifier(name, type,
				context.getPackageName());
	}
}
