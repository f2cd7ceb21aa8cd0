// Stand-in for Google Play in-app billing, which can't be had here.
package com.zalralor.billing.util;

public class IabResult {
    private int response;
    private String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String toString() {
        return message + " (response: " + response + ")";
    }
}
