/*
 * Opens the in-app purchase screen under Robolectric with a url and a "Premium" title in its
 * extras. start prints what the screen shows: the title, summary, buy label, whether the panels
 * are visible, and the latest toast. The other tests reuse open and URL.
 */
package com.zalralor;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.zalralor.PSASupport.R;
import com.zalralor.billing.InAppPurchase;
import com.zalralor.constants.IntentExtras;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start (see README.md), out of the plain test run. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /**
     * Default product address; the purchase tests expect it back as the data of the intent
     * launched after an unlock.
     */
    public static final String URL = "https://example.com/psa/premium";

    public static ActivityController<InAppPurchase> open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppPurchase.class)
                .putExtra(IntentExtras.get("url"), url).putExtra(IntentExtras.get("title"), "Premium");
        // setup runs create, start, resume and visible, so everything the screen does on opening
        // has happened by return.
        return Robolectric.buildActivity(InAppPurchase.class, intent).setup();
    }

    @Test
    public void start() {
        // A -Durl system property replaces the default address.
        Activity screen = open(System.getProperty("url", URL)).get();
        System.out.println("title: " + screen.getTitle() + "\nsummary: " + ((TextView) screen.findViewById(R.id.summary)).getText()
                + "\nbutton: " + ((TextView) screen.findViewById(R.id.buy)).getText()
                + "\nbuy panel shown: " + screen.findViewById(R.id.scrollview).isShown()
                + "\nad shown: " + screen.findViewById(R.id.ad_container).isShown() + "\ntoast: " + ShadowToast.getTextOfLatestToast());
    }
}
