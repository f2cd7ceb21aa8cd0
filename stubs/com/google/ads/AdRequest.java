// Stand-in for the old AdMob SDK, which can't be had here.
package com.google.ads;

public class AdRequest {

    public enum ErrorCode {
        /**
         * Only NO_FILL here; the AdMob SDK also has INVALID_REQUEST, NETWORK_ERROR and
         * INTERNAL_ERROR.
         */
        NO_FILL
    }
}
