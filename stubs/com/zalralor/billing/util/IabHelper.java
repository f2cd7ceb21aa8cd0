// Stand-in for Google Play in-app billing and the Play Store, which can't be had here. It answers at
// once, and unpaid: only a test puts purchases in OWNED, or SKUs that a purchase flow lets through in PAID.
package com.zalralor.billing.util;

import android.app.Activity;
import android.content.*;

import java.util.*;

public class IabHelper {
    public static final List<Purchase> OWNED = new ArrayList<>();
    public static final Set<String> PAID = new HashSet<>();

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory());
    }

    public void launchPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener, String payload) {
        if (PAID.contains(sku)) {
            long now = System.currentTimeMillis();
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku, "order." + now, now, payload));
        } else {
            listener.onIabPurchaseFinished(new IabResult(4, "Item unavailable: not paid"), null);
        }
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Always false here; the real helper returns true for its own purchase request code and
        // handles that result.
        return false;
    }

    public void dispose() {
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inv);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }
}
