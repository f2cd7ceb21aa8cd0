// Stand-in for the old AdMob SDK, which can't be had here.
package com.google.ads;

public interface Ad {
}
