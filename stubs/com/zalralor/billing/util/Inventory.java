// Stand-in for Google Play in-app billing, which can't be had here.
package com.zalralor.billing.util;

public class Inventory {

    public Purchase getPurchase(String sku) {
        for (Purchase purchase : IabHelper.OWNED) {
            if (purchase.getSku().equals(sku)) {
                return purchase;
            }
        }
        return null;
    }
}
