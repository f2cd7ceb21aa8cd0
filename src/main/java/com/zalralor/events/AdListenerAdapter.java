/*
 * Empty bodies for both AdMob listener callbacks, so a subclass can override just the one it
 * needs.
 */
package com.zalralor.events;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;

public class AdListenerAdapter implements AdListener {

    public void onReceiveAd(Ad ad) {
    }

    public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {
    }
}
