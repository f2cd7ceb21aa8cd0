// Stand-in for the AdTech mobile SDK, which can't be had here: a blank banner that every load receives.
package com.adtech.mobilesdk.publisher.view;

import android.content.Context;
import android.view.View;

public class AdtechBannerView extends View {
    private ViewCallback callback;

    public interface ViewCallback {
        void onAdSuccess();

        void onAdFailure();
    }

    public AdtechBannerView(Context context, String alias) {
        super(context);
    }

    public void setViewCallback(ViewCallback callback) {
        this.callback = callback;
    }

    public void load() {
        callback.onAdSuccess();
    }
}
