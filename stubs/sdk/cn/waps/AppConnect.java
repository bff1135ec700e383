/*
 * Stand-in for the Wanpu (cn.waps) ad SDK, which no registry here serves. It shows no ad: the
 * pop ad is never there and the banner slot stays empty. Each call is logged under "AppConnect".
 */
package cn.waps;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

public class AppConnect {
    private static final String TAG = "AppConnect";
    private static AppConnect instance;

    private AppConnect() {
    }

    public static synchronized AppConnect getInstance(Context context) {
        if (instance == null) {
            instance = new AppConnect();
        }
        return instance;
    }

    public void initPopAd(Context context) {
        Log.i(TAG, "initPopAd " + context.getPackageName());
    }

    public void showPopAd(Context context) {
        Log.i(TAG, "showPopAd: no ad");
    }

    public boolean hasPopAd(Context context) {
        return false;
    }

    public void showBannerAd(Context context, LinearLayout layout) {
        Log.i(TAG, "showBannerAd: no ad, slot left empty");
    }

    public void close() {
        Log.i(TAG, "close");
    }
}
