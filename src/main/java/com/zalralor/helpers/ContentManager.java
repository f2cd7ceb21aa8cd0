/*
 * Records unlocked in-app purchases in a private "unlocks" preferences file, keyed by order id
 * with the purchase time as value. Unlocking the same order id again overwrites the stored time.
 */
package com.zalralor.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalralor.framework.MoroApplication;

public class ContentManager {
    /**
     * Read at construction, so MoroApplication must already be created.
     */
    private SharedPreferences unlocks = MoroApplication.getContext().getSharedPreferences("unlocks", Context.MODE_PRIVATE);

    public static ContentManager newInstance() {
        return new ContentManager();
    }

    public void unlockInApp(String orderId, long purchaseTime) {
        unlocks.edit().putLong(orderId, purchaseTime).apply();
    }
}
