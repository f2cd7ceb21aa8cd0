// Stand-in for the old AdMob SDK, which can't be had here.
package com.google.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
