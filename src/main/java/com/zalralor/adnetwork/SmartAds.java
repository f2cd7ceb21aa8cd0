/*
 * Wraps a Smart AdServer banner in the ad container. The constructor keeps the placement id from
 * the config row and builds the banner only when that id is non-empty. Each requestAd passes the
 * id and this handler to the banner, and completion or failure is passed on to adReceived or
 * adFailed.
 */
package com.zalralor.adnetwork;

import android.app.Activity;

import com.smartadserver.android.library.SASBannerView;
import com.zalralor.PSASupport.R;
import com.zalralor.helpers.Utils;
import com.zalralor.models.DataRow;

/** Ad-Network controller for the Smart AdServer SDK. */
class SmartAds extends AdNetworkAbstract implements SASBannerView.AdResponseHandler {
    private SASBannerView adView;
    /**
     * Kept because the banner is given the placement on every load rather than once at
     * construction.
     */
    private String placementId;

    SmartAds(Activity activity, DataRow map) {
        super(activity);
        placementId = map.getValue(R.string.K_PROVIDER_SIDE_IDENTIFIER);

        // An empty or absent id leaves adView null, so requestAd runs only the inherited request.
        if (!Utils.isEmpty(placementId)) {
            adView = new SASBannerView(activity);
            adContainer.addView(adView);
        }
    }

    public void adLoadingCompleted() {
        adReceived();
    }

    /**
     * The exception is not passed on; only the fact of failure reaches adFailed.
     */
    public void adLoadingFailed(Exception e) {
        adFailed();
    }

    @Override
    public void destroy() {
        adView = null;
        super.destroy();
    }

    @Override
    public void requestAd() {
        super.requestAd();
        if (adView != null) {
            adView.loadAd(placementId, this);
        }
    }
}
