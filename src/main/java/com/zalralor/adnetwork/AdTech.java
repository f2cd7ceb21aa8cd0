/*
 * Wraps an AdTech banner in the ad container. The constructor builds the banner only when the
 * config row has a provider-side identifier and registers itself as the banner's callback.
 * requestAd then asks the banner to load, and the banner's success and failure callbacks are
 * passed on to adReceived and adFailed.
 */
package com.zalralor.adnetwork;

import android.app.Activity;

import com.adtech.mobilesdk.publisher.view.AdtechBannerView;
import com.zalralor.PSASupport.R;
import com.zalralor.helpers.Utils;
import com.zalralor.models.DataRow;

/** Ad-Network controller for the AdTech mobile SDK. */
class AdTech extends AdNetworkAbstract implements AdtechBannerView.ViewCallback {
    private AdtechBannerView adView;

    AdTech(Activity activity, DataRow map) {
        super(activity);
        String alias = map.getValue(R.string.K_PROVIDER_SIDE_IDENTIFIER);

        // With no identifier no banner is built, so adView stays null and requestAd only runs the
        // inherited request.
        if (!Utils.isEmpty(alias)) {
            adView = new AdtechBannerView(activity, alias);
            adView.setViewCallback(this);
            adContainer.addView(adView);
        }
    }

    public void onAdSuccess() {
        adReceived();
    }

    public void onAdFailure() {
        adFailed();
    }

    @Override
    public void destroy() {
        // Cleared before super.destroy, so a requestAd made after destroy finds no banner to load.
        adView = null;
        super.destroy();
    }

    @Override
    public void requestAd() {
        super.requestAd();
        if (adView != null) {
            adView.load();
        }
    }
}
