/*
 * Tests the purchase screen against IabHelper's in-memory store. OWNED holds purchases that the
 * inventory returns, and PAID holds SKUs for which the purchase flow succeeds; both are emptied
 * before each test. The tests check the shown product, buying it, refusing unpaid or forged
 * purchases, and restoring an owned one. Each unlock is checked in the "unlocks" file, along with
 * the VIEW intent started for URL and the screen finishing.
 */
package com.zalralor.billing;

import static android.os.Looper.getMainLooper;
import static com.zalralor.Launcher.URL;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.content.*;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.zalralor.Launcher;
import com.zalralor.PSASupport.R;
import com.zalralor.billing.util.*;
import com.zalralor.constants.IntentExtras;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaseTest {
    static final String SKU = "com.zalralor.psasupport.premium";
    Context app = RuntimeEnvironment.getApplication();
    /**
     * The same file ContentManager writes each unlock to.
     */
    SharedPreferences unlocks = app.getSharedPreferences("unlocks", Context.MODE_PRIVATE);

    @Before
    public void emptyPlayStore() {
        // Both collections are static, so without this a purchase added in one test could remain
        // in the next.
        IabHelper.OWNED.clear();
        IabHelper.PAID.clear();
    }

    void assertUnlockedLaunchedAndClosed(InAppPurchase screen) {
        // Exactly one unlock entry is expected, so a second write under another order id would
        // fail here.
        assertEquals(1, unlocks.getAll().size());
        Intent launched = shadowOf(screen).getNextStartedActivity();
        assertEquals(URL, launched.getDataString());
        assertEquals("Premium", launched.getStringExtra(IntentExtras.get("title")));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void opensTheProductAndShowsTheBuyPanelAfterTheInventory() {
        InAppPurchase screen = Launcher.open(URL).get();
        assertEquals("Premium", screen.getTitle());
        assertEquals("Premium support content, for good.", ((TextView) screen.findViewById(R.id.summary)).getText().toString());
        assertEquals("Buy $1.99 ", ((TextView) screen.findViewById(R.id.buy)).getText().toString());
        assertTrue(screen.findViewById(R.id.scrollview).isShown());

        // Opened without extras, so with no url the screen is expected to close at once and show
        // the error toast.
        assertTrue(Robolectric.buildActivity(InAppPurchase.class).create().get().isFinishing());
        assertEquals(app.getString(R.string.error), getTextOfLatestToast());
    }

    @Test
    public void paidPurchaseUnlocksLaunchesTheProductAndCloses() {
        // Lets launchPurchaseFlow succeed for this SKU, echoing back the payload it is given.
        IabHelper.PAID.add(SKU);
        InAppPurchase screen = Launcher.open(URL).get();
        screen.findViewById(R.id.buy).performClick();
        // Runs main-looper work posted by the purchase handling before the toast and unlock are
        // checked.
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.thank_you), getTextOfLatestToast());
        assertUnlockedLaunchedAndClosed(screen);
    }

    @Test
    public void unpaidOrForgedPurchaseIsRefused() {
        InAppPurchase screen = Launcher.open(URL).get();
        // SKU not in PAID, so the flow reports a failure with a null purchase.
        screen.findViewById(R.id.buy).performClick();
        assertTrue(getTextOfLatestToast().startsWith("Error purchasing: "));

        // Calls the listener directly with a success result but a payload other than
        // InAppPurchase.PAYLOAD; the screen is expected to reject it and store nothing.
        screen.mPurchaseFinishedListener.onIabPurchaseFinished(new IabResult(0, "OK"), new Purchase(SKU, "order.1", 1, "forged"));
        assertEquals("Error purchasing. Authenticity verification failed.", getTextOfLatestToast());
        assertTrue(unlocks.getAll().isEmpty());
    }

    @Test
    public void ownedPurchaseIsRestored() {
        // Purchase time 7 comes back below as the value stored under "order.7".
        IabHelper.OWNED.add(new Purchase(SKU, "order.7", 7, InAppPurchase.PAYLOAD));
        InAppPurchase screen = Launcher.open(URL).get();
        // Restoring is expected to set this flag in the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("iapRestoreTransactions", false));
        assertEquals(7, unlocks.getLong("order.7", 0));
        assertUnlockedLaunchedAndClosed(screen);
    }
}
