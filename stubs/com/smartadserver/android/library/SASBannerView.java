// Stand-in for the Smart AdServer SDK, which can't be had here: a blank banner that every load receives.
package com.smartadserver.android.library;

import android.content.Context;
import android.view.View;

public class SASBannerView extends View {

    public interface AdResponseHandler {
        void adLoadingCompleted();

        void adLoadingFailed(Exception e);
    }

    public SASBannerView(Context context) {
        super(context);
    }

    public void loadAd(String placementId, AdResponseHandler handler) {
        handler.adLoadingCompleted();
    }
}
