package com.zalralor.adnetwork;

import android.app.Activity;
import android.view.View;

import com.zalralor.PSASupport.R;
import com.zalralor.config.ConfigManager;
import com.zalralor.helpers.Utils;
import com.zalralor.models.DataRow;

/**
 * Picks the ad network controller from the downloaded configuration. It returns null whenever ads
 * cannot be shown.
 */
public class AdNetworkHelper {
    /**
     *
     * @return an instance of  a controller for an Ad-Network, if ANY, that is
     * available to be integrated into the App. The network becomes available once
     * a Configuration is downloaded having the corresponding Ad data.
     * @see hasAdNetwork()
     */
    public static IAdNetwork getAdNetwork(Activity activity) {
        // Every branch that fails returns null. Callers must handle null: no ad data, no
        // ad_container in the layout, an empty provider, or an unknown provider.
        if (hasAdNetwork()) {
            // check if layout is capable of handling ads
            View view = activity.findViewById(R.id.ad_container);
            // This check must come before construction, because AdNetworkAbstract uses the
            // container without checking it.
            if (view != null) {
                DataRow data = ConfigManager.get().getData(R.string.K_AD_DATA);
                if (data != null) {
                    String adProvider = data.getValue(R.string.K_PROVIDER);
                    if (Utils.isEmpty(adProvider)) {
                        return null;
                    }

                    // Matching ignores case, so "AdMob" and "ADMOB" both choose Admob.
                    if (adProvider.equalsIgnoreCase("admob")) {
                        return new Admob(activity, data);
                    } else if (adProvider.equalsIgnoreCase("adtech")) {
                        return new AdTech(activity, data);
                    } else if (adProvider.equalsIgnoreCase("smartadserver")) {
                        return new SmartAds(activity, data);
                    } else {
                        return null;
                    }
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     *
     * @return true only if a Configuration has data regarding  an Ad-Network to
     * be displayed.
     */
    private static boolean hasAdNetwork() {
        DataRow map = ConfigManager.get().getData(R.string.K_AD_DATA);
        return (map != null && !Utils.isEmpty(
                map.getValue(R.string.K_PROVIDER))
        );
    }
}
