/*
 * Reads assets/config.json once into a lazily created singleton and serves its top-level sections
 * by string-resource key. Every lookup resolves the resource to text through the application
 * context, so MoroApplication must already be created.
 */
package com.zalralor.config;

import android.util.Log;

import com.zalralor.framework.MoroApplication;
import com.zalralor.models.DataRow;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class ConfigManager {
    private static ConfigManager instance;
    /**
     * Starts as an empty object, so a missing, empty or malformed file leaves getData returning
     * null for every key instead of throwing.
     */
    private DataRow config = new DataRow(new JSONObject());

    private ConfigManager() {
        // The "\A" delimiter makes Scanner return the whole stream as one token; an empty file
        // throws here and is caught below.
        try (InputStream in = MoroApplication.getContext().getAssets().open("config.json")) {
            config = new DataRow(new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()));
        } catch (Exception e) {
            Log.e(ConfigManager.class.getName(), "Configuration not read", e);
        }
    }

    /**
     * Synchronized so two threads calling this together can't each build and read their own
     * instance.
     */
    public static synchronized ConfigManager get() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public DataRow getData(int keyRes) {
        return config.getChild(MoroApplication.getContext().getString(keyRes));
    }
}
