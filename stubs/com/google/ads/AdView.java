// Stand-in for the old AdMob SDK, which can't be had here: a blank banner that every request receives.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View implements Ad {
    private AdListener listener;

    public AdView(Activity activity, AdSize size, String publisherId) {
        super(activity);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Answers at once and needs a listener set first, unlike AdMob, which loads later and
        // allows none.
        listener.onReceiveAd(this);
    }

    public void destroy() {
        listener = null;
    }
}
