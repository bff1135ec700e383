/*
 * Shows a list of recommended apps fetched from a server and opens a market page for whichever one
 * the user picks. onCreate inflates the layout, initView binds widgets and listeners, and initData
 * posts a JSON request whose callback fills the shared applies list and attaches a fresh adapter.
 * Both the row click and the per-row download icon read applies by position and launch the same
 * market intent. Every layout and view id is resolved by name through getResId rather than by
 * compiled constants.
 */
package com.dorvivio.android.font.dev.handwriting;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvivio.android.font.dev.bean.RecommendApply;
import com.dorvivio.android.font.dev.util.JsonUtil;
import com.dorvivio.android.font.dev.util.UmengUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalBitmap;
import net.tsz.afinal.FinalHttp;
import net.tsz.afinal.http.AjaxCallBack;
import net.tsz.afinal.http.AjaxParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SupportActivity extends Activity {
    private ListView listview;
    private ImageButton finish;
    private ProgressBar apply_progressbar;
    private Context instance;
    private FinalBitmap finalBitmap;
    private FinalHttp finalHttp;
    private final String requestUrl = "http://push.softwall.example/softwall/directsoftlist";
    /**
     * Starts empty and is replaced wholesale on a successful response; the adapter and the item
     * click listener both index into it by list position.
     */
    private List<RecommendApply> applies = new ArrayList<RecommendApply>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because findViewById returns null until it is
        // inflated.
        setContentView(getResId("layout", "activity_support_us"));
        instance = this;
        initView();
        // Runs after initView because the request callbacks show and hide the progress bar and set
        // the list adapter.
        initData();
    }

    private void initView() {
        listview = (ListView) findViewById(getResId("id", "listview"));
        finish = (ImageButton) findViewById(getResId("id", "finish"));
        apply_progressbar = (ProgressBar) findViewById(getResId("id", "apply_progressbar"));
        listview.setDivider(null);
        listview.setOnItemClickListener(onItemClickListener);
        finish.setOnClickListener(onClickListener);
    }


    /**
     * method：网络请求数据
     */
    private void initData() {
        finalBitmap = FinalBitmap.create(instance);
        finalHttp = new FinalHttp();
        // Timeout is in milliseconds, so each attempt waits up to five seconds, and up to two
        // retries follow a failed execution.
        finalHttp.configTimeout(5000);
        finalHttp.configRequestExecutionRetryCount(2);
        AjaxParams ajaxParams = null;
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("lang", "zh");
            jsonObject.put("packageName", getPackageName());
            jsonObject.put("type", "com.qisi.softwall");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ajaxParams = new AjaxParams();
        // The server receives the whole JSON object as a single form field named param.
        ajaxParams.put("param", jsonObject.toString());
        finalHttp.post(requestUrl, ajaxParams, new MyAjaxCallBack());
    }


    private class MyAjaxCallBack extends AjaxCallBack<String> {

        @Override
        public void onStart() {
            super.onStart();
            apply_progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSuccess(String t) {
            super.onSuccess(t);
            // The parsed list replaces the old one before a new adapter is created, so getCount
            // and getView read the new data from the start.
            applies = JsonUtil.parseApplyData(t);
            listview.setAdapter(new Applyadapter());
            apply_progressbar.setVisibility(View.GONE);
        }

        @Override
        public void onFailure(Throwable t, int errorNo, String strMsg) {
            super.onFailure(t, errorNo, strMsg);
            Toast.makeText(instance, "网络请求失败，请稍后重试", Toast.LENGTH_SHORT).show();
            apply_progressbar.setVisibility(View.GONE);
        }

    }

    private class Applyadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return applies.size();
        }

        @Override
        public Object getItem(int position) {
            return applies.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                // A row view is inflated only when none is recycled; its child views are stored in
                // the tag so reused rows skip the lookups.
                convertView = LayoutInflater.from(instance).inflate(getResId("layout", "popular_item"), null);
                holder.apply_icon = (ImageView) convertView.findViewById(getResId("id", "apply_icon"));
                holder.apply_name = (TextView) convertView.findViewById(getResId("id", "apply_name"));
                holder.apply_size = (TextView) convertView.findViewById(getResId("id", "apply_size"));
                holder.apply_desc = (TextView) convertView.findViewById(getResId("id", "apply_desc"));
                holder.apply_down_imageview = (ImageView) convertView.findViewById(getResId("id", "apply_down_imageview"));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            try {
                final RecommendApply recommendApply = applies.get(position);
                finalBitmap.display(holder.apply_icon, recommendApply.getIconUrl());
                holder.apply_name.setText(recommendApply.getApplyName());
                holder.apply_desc.setText(recommendApply.getApplyDesc());
                // Size is treated as bytes: values under 1048576 (1024 × 1024) show in KB, for
                // example 524288 gives "512.00KB", and larger ones in MB, for example 2097152
                // gives "2.00MB".
                int size = recommendApply.getApplysize();
                String sizeStr = "";
                if (size < 1048576) {
                    sizeStr = String.format("%.2f", size / 1024.0) + "KB";
                } else {
                    sizeStr = String.format("%.2f", size / 1024.0 / 1024.0) + "MB";
                }
                holder.apply_size.setText(sizeStr);
                // A new listener is attached on every bind so a recycled row always opens the app
                // now at this position, not the one it showed before.
                holder.apply_down_imageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UmengUtil.onEventForApply(instance, recommendApply.getApplyName());
                        // The package name is trimmed so stray whitespace from the server does not
                        // end up in the market query.
                        Uri uri = Uri.parse("market://details?id=" + recommendApply.getApplyPkg().trim());
                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                        // FLAG_ACTIVITY_NEW_TASK starts the market app in its own task rather than
                        // on top of this activity.
                        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(it);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception ex) {
            }
            return convertView;
        }

        private class ViewHolder {
            ImageView apply_icon;
            TextView apply_name;
            TextView apply_size;
            TextView apply_desc;
            ImageView apply_down_imageview;
        }
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // Position maps directly into applies because the adapter returns one row per list
            // element in the same order.
            RecommendApply recommendApply = applies.get(position);
            UmengUtil.onEventForApply(instance, recommendApply.getApplyName());
            Uri uri = Uri.parse("market://details?id=" + recommendApply.getApplyPkg().trim());
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(it);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Looks up a resource of the given type by name in this app's package; getIdentifier returns 0
     * when no such resource exists.
     */
    public int getResId(String type, String resName) {
        return getResources().getIdentifier(resName, type, getPackageName());
    }
}
