/*
 * Stand-in for the Umeng analytics SDK, which no registry here serves. Events and sessions are
 * only logged under "MobclickAgent". The online config is fetched from CONFIG_URL (the stub
 * server, reached through the JVM's proxy setting) and kept in the app's preferences.
 */
package com.umeng.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";
    private static final String CONFIG_URL = "http://oc.analytics.example/online_config?package=";
    private static final String CONFIG_PREFS = "mobclick_online_config";

    public static void onEvent(Context context, String event) {
        Log.i(TAG, "event " + event);
    }

    public static void onEvent(Context context, String event, String value) {
        Log.i(TAG, "event " + event + " = " + value);
    }

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }

    /**
     * Fetches the app's key/values in the background; a failed fetch keeps the stored ones.
     */
    public static void updateOnlineConfig(final Context context) {
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(CONFIG_URL + URLEncoder.encode(appContext.getPackageName(), "UTF-8"));
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        body.write(buffer, 0, n);
                    }
                    in.close();
                    JSONObject config = new JSONObject(body.toString("UTF-8"));
                    SharedPreferences.Editor editor = appContext.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).edit();
                    for (Iterator<String> keys = config.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        editor.putString(key, config.getString(key));
                    }
                    editor.commit();
                    Log.i(TAG, "online config updated: " + config.length() + " values");
                } catch (Exception e) {
                    Log.w(TAG, "online config not updated: " + e);
                }
            }
        }).start();
    }

    public static String getConfigParams(Context context, String key) {
        return context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
