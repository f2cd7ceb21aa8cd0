/*
 * Checks the ad network controllers against banners that receive every load at once.
 * screenWithAdContainer gives a plain activity with the purchase layout, and shownContainer drains
 * the main looper and then asserts that the container is visible with a banner of the expected
 * class first. The tests cover the AdMob banner being removed on destroy, the failure retries, and
 * the AdTech and Smart AdServer banners.
 */
package com.zalralor.adnetwork;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.view.*;

import com.adtech.mobilesdk.publisher.view.AdtechBannerView;
import com.google.ads.AdView;
import com.smartadserver.android.library.SASBannerView;
import com.zalralor.Launcher;
import com.zalralor.PSASupport.R;
import com.zalralor.billing.InAppPurchase;
import com.zalralor.models.DataRow;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdNetworkTest {

    Activity screenWithAdContainer() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Before a layout is set, no ad network is found; only the purchase layout yields one.
        assertNull(AdNetworkHelper.getAdNetwork(activity));
        activity.setContentView(R.layout.inapp_purchase);
        return activity;
    }

    ViewGroup shownContainer(Activity activity, Class<?> banner) {
        // Runs work posted to the main looper, such as showing the container, before checking.
        shadowOf(getMainLooper()).idle();
        ViewGroup container = activity.findViewById(R.id.ad_container);
        assertTrue(container.isShown() && banner.isInstance(container.getChildAt(0)));
        return container;
    }

    @Test
    public void purchaseScreenHostsTheConfiguredAdmobBannerUntilDestroyed() {
        ActivityController<InAppPurchase> controller = Launcher.open(Launcher.URL);
        ViewGroup container = shownContainer(controller.get(), AdView.class);
        View banner = container.getChildAt(0);
        // Drives the screen through its closing lifecycle so that onDestroy reaches the ad
        // network's destroy.
        controller.pause().stop().destroy();
        // Lets up to a second of delayed main-looper work run before the container is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, container.getChildCount());
        // Reads the banner's private listener; only AdView.destroy sets it back to null.
        assertNull(getField(banner, "listener"));
    }

    @Test
    public void failedAdIsAskedForAgainUpToThreeAttemptsThenHidden() {
        Activity activity = screenWithAdContainer();
        IAdNetwork network = AdNetworkHelper.getAdNetwork(activity);
        network.requestAd();
        // Hidden here so the next check proves that a single failure brings the banner back.
        shownContainer(activity, AdView.class).setVisibility(View.GONE);
        network.adFailed();
        View container = shownContainer(activity, AdView.class);

        // With the first failure, that makes three in all; the container is expected to end
        // hidden, matching the test name's three attempts.
        network.adFailed();
        network.adFailed();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void adTechAndSmartAdServerShowTheirBanner() throws Exception {
        // The JSON key must equal the text of R.string.K_PROVIDER_SIDE_IDENTIFIER, since getValue
        // looks it up by that text; otherwise neither controller builds a banner.
        DataRow row = new DataRow(new JSONObject("{\"provider_side_identifier\": \"1234\"}"));
        Activity activity = screenWithAdContainer();
        // The controller is built directly, so any network the layout set up is left aside.
        new AdTech(activity, row).requestAd();
        shownContainer(activity, AdtechBannerView.class);
        activity = screenWithAdContainer();
        new SmartAds(activity, row).requestAd();
        shownContainer(activity, SASBannerView.class);
    }
}
