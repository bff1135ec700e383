package com.dorvivio.android.font.dev.util;

import com.dorvivio.android.font.dev.bean.RecommendApply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Reads the recommended-apps reply, a JSON array of objects keyed by the RecommendApply
     * fields; null or malformed input gives an empty list.
     */
    public static List<RecommendApply> parseApplyData(String json) {
        List<RecommendApply> applies = new ArrayList<RecommendApply>();
        if (json == null) {
            return applies;
        }
        try {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                applies.add(new RecommendApply(item.getString("iconUrl"), item.getString("applyName"),
                        item.getString("applyDesc"), item.getInt("applysize"), item.getString("applyPkg")));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            applies.clear();
        }
        return applies;
    }
}
