// Stand-in for Google Play in-app billing, which can't be had here.
package com.zalralor.billing.util;

public class Purchase {
    private String sku, orderId, developerPayload;
    private long purchaseTime;

    public Purchase(String sku, String orderId, long purchaseTime, String developerPayload) {
        this.sku = sku;
        this.orderId = orderId;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getOrderId() {
        return orderId;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }
}
