/*
 * Holds the logic shared by ad-network controllers. It looks up the ad container in the activity
 * and counts requests. After a failure it retries while the count allows, and it shows or hides
 * the container as ads arrive or run out. Subclasses must call super.requestAd() so that the
 * counter advances.
 */
package com.zalralor.adnetwork;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalralor.PSASupport.R;
import com.zalralor.config.ThemeManager;
import com.zalralor.helpers.Strings;

abstract class  AdNetworkAbstract implements IAdNetwork {
    static final String TAG_ABS_AD = AdNetworkAbstract.class.getName();
    private static final int MAX_ATTEMPTS = 3;
    private int attempts = 1;
    /**
     * Built with no Looper argument, so it posts to the thread that constructed the controller.
     */
    Handler handler     = new Handler();
    RelativeLayout adContainer;

    AdNetworkAbstract(Activity activity) {
        adContainer = activity.findViewById(R.id.ad_container);
        adContainer.setBackgroundDrawable(ThemeManager.FACTORY.newSemiTransparentDrawable());
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void requestAd() {
        Log.i(TAG_ABS_AD, Strings.build(new String[]{"requestAd() being executed for class", "->", getConcreteClass()}));
        attempts++;
    }

    @Override
    public void adReceived() {
        // do UI manipulation in the UI thread
        handler.post(new Runnable() {
            public void run() {
                Log.i(TAG_ABS_AD, Strings.build(new String[]{"Ad Received for class ", getConcreteClass()}));
                if (adContainer != null) {
                    adContainer.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void adFailed() {
        Log.e(TAG_ABS_AD, Strings.build(new String[]{"Ad Failed for class ", getConcreteClass()}));
        // Attempts starts at 1, so the first request makes it 2. Failures at 2 and 3 each retry. A
        // third failure finds 4 and hides the container instead. The count is never reset.
        if (attempts <= MAX_ATTEMPTS) {
            requestAd();
        } else {
            handler.post(new Runnable() {
                public void run() {
                    Log.i(TAG_ABS_AD, Strings.build(new String[]{"Ad Failed for class ", getConcreteClass()}));
                    if (adContainer != null) {
                        adContainer.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void destroy() {
        // Clearing waits one second. The null checks in the posted runnables cover a container
        // already cleared by this call.
        handler.postDelayed(new Runnable() {
            public void run() {
                if (adContainer != null) {
                    adContainer.removeAllViews();
                    adContainer = null;
                }
            }
        }, 1000);
    }
    
    String getConcreteClass() {
        return getClass().getSimpleName();
    }
}
