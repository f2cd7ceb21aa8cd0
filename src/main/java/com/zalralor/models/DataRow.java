/*
 * Wraps a JSONObject. Values are looked up by string-resource key through the application context,
 * and children by plain key.
 */
package com.zalralor.models;

import com.zalralor.framework.MoroApplication;

import org.json.JSONObject;

/** A row of the app's configuration; absent keys give null. */
public class DataRow {
    private JSONObject data;

    public DataRow(JSONObject data) {
        this.data = data;
    }

    public String getValue(int keyRes) {
        // optString also turns a non-string value into text, so a JSON number 1234 gives "1234".
        return data.optString(MoroApplication.getContext().getString(keyRes), null);
    }

    public DataRow getChild(String key) {
        // Null also when the key holds something other than an object.
        JSONObject child = data.optJSONObject(key);
        return child == null ? null : new DataRow(child);
    }
}
