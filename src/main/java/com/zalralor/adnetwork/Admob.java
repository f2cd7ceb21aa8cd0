/*
 * Connects a Google Ads AdView to the retry and visibility logic of the base class. The
 * constructor adds a banner only when the config row has a non-empty publisher id. Without one,
 * adView stays null and requestAd() only advances the base counter. The SDK's receive and failure
 * callbacks are forwarded to adReceived() and adFailed().
 */
package com.zalralor.adnetwork;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.zalralor.PSASupport.R;
import com.zalralor.events.AdListenerAdapter;
import com.zalralor.helpers.Utils;
import com.zalralor.models.DataRow;

/**
 * Ad-Network controller for Google's Admob SDK for Android.
 */
class Admob extends AdNetworkAbstract {
    static final String TAG = Admob.class.getName();
    private DummyAdListener dummyListener = new DummyAdListener();
    private MoroAdListener listener = new MoroAdListener();
    private AdView adView;

    Admob(Activity activity, DataRow map) {
        super(activity);
        String publisherId = map.getValue(R.string.K_PROVIDER_SIDE_IDENTIFIER);

        if (!Utils.isEmpty(publisherId)) {
            adView = new AdView(activity, AdSize.BANNER, publisherId);
            adView.setAdListener(listener);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(adView, lp);
        }
    }

    @Override
    public void destroy() {
        if (adView != null) {
            // The listener is replaced before the view is destroyed, so a callback still delivered
            // by the SDK cannot reach adFailed() and start another request.
            adView.setAdListener(dummyListener);
            adView.destroy();
            adView = null;
        }
        super.destroy();
    }

    private class MoroAdListener extends AdListenerAdapter {

        @Override
        public void onReceiveAd(Ad ad) {
            adReceived();
        }

        @Override
        public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
            adFailed();
        }
    }

    // No-op listener set in destroy(), so callbacks arriving after that are ignored.
    private class DummyAdListener extends AdListenerAdapter {
    }

    @Override
    public void requestAd() {
        // Runs first, so the attempt counter rises even when no view exists.
        super.requestAd();
        if (adView != null) {
            adView.loadAd(new AdRequest());
        }
    }
}
