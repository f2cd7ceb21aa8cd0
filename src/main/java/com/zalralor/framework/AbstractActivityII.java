/*
 * Base activity that ties an optional ad network to the activity lifecycle. onCreate prepares the
 * shared helpers, a main-thread handler and the title from the intent extras. setContentView then
 * attaches the ad network and requests an ad, and resume, pause and destroy are passed on to it.
 * Subclasses can supply a background image URL, which initBackground downloads on a worker thread
 * and applies through the handler.
 */
package com.zalralor.framework;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.zalralor.adnetwork.AdNetworkHelper;
import com.zalralor.adnetwork.IAdNetwork;
import com.zalralor.config.ConfigManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.helpers.PrefManager;
import com.zalralor.helpers.Utils;

import java.io.InputStream;
import java.net.URL;

public abstract class AbstractActivityII extends Activity {
    /**
     * Null when the activity was started without extras; title then stays null.
     */
    protected Bundle extras;
    protected PrefManager prefMan;
    protected ConfigManager confMan;
    protected Handler handler;
    protected String title;
    private IAdNetwork adNetwork;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extras = getIntent().getExtras();
        prefMan = new PrefManager();
        confMan = ConfigManager.get();
        // Created on the main thread in onCreate, so posts from initBackground's worker run on the
        // main thread; initBackground must not run before onCreate.
        handler = new Handler();
        if (extras != null) {
            title = extras.getString(IntentExtras.get("title"));
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up after the layout is set, so the new views exist. A null result means no ads,
        // and every forwarding call below is skipped.
        adNetwork = AdNetworkHelper.getAdNetwork(this);
        if (adNetwork != null) {
            adNetwork.requestAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adNetwork != null) {
            adNetwork.resume();
        }
    }

    @Override
    protected void onPause() {
        // The ad is paused before the activity's own pause, mirroring resume, which runs after
        // super.onResume.
        if (adNetwork != null) {
            adNetwork.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adNetwork != null) {
            adNetwork.destroy();
        }
        super.onDestroy();
    }

    /**
     * Android forbids network reads on the main thread and view changes off it, so the download
     * runs on a new thread and only the setBackgroundDrawable call is posted back. A bad URL or a
     * failed read is logged, and the window keeps its current background.
     */
    protected void initBackground() {
        if (hasBackgroundImage()) {
            new Thread() {
                public void run() {
                    try (InputStream in = new URL(getBackgroundImageUrl()).openStream()) {
                        final Drawable background = Drawable.createFromStream(in, null);
                        handler.post(new Runnable() {
                            public void run() {
                                getWindow().setBackgroundDrawable(background);
                            }
                        });
                    } catch (Exception e) {
                        Log.e(getClass().getName(), "Background image not loaded", e);
                    }
                }
            }.start();
        }
    }

    /**
     * False for the default null URL, so initBackground does nothing unless a subclass overrides
     * getBackgroundImageUrl.
     */
    protected boolean hasBackgroundImage() {
        return !Utils.isEmpty(getBackgroundImageUrl());
    }

    /**
     * Hook for subclasses; also called again from the download thread, so it should give the same
     * URL there.
     */
    protected String getBackgroundImageUrl() {
        return null;
    }

    protected void configActionBar() {
        // Without a title extra the activity keeps its default label.
        if (title != null) {
            setTitle(title);
        }
    }
}
