package com.zalralor.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalralor.PSASupport.R;
import com.zalralor.billing.util.IabHelper;
import com.zalralor.billing.util.IabResult;
import com.zalralor.billing.util.Inventory;
import com.zalralor.billing.util.Purchase;
import com.zalralor.config.ThemeManager;
import com.zalralor.constants.IntentExtras;
import com.zalralor.framework.AbstractActivityII;
import com.zalralor.helpers.ContentManager;
import com.zalralor.helpers.LaunchActionHelper;
import com.zalralor.helpers.MoroToast;
import com.zalralor.helpers.Utils;
import com.zalralor.helpers.ViewBuilder;
import com.zalralor.models.DataRow;
import com.zalralor.views.MoroButton;

/**
 * Screen that sells one in-app product chosen by the "url" extra. After a purchase, or when the
 * product is already owned, it unlocks the content, opens it, and closes itself.
 */
public class InAppPurchase extends AbstractActivityII {

    public static final String TAG = InAppPurchase.class.getName();
    /**
     * Request code given to launchPurchaseFlow(). IabHelper.handleActivityResult() uses it to
     * recognise the purchase result in onActivityResult().
     */
    static final int RC_REQUEST = 10001;
    static final String PAYLOAD = "";

    private String moroUrl;
    private String productId;

    /**
     *  The product SKU. Assigned from the DataRow of
     *  {@link R.string.K_IA_PURCHASE_ANDROID}
     */
    static String SKU_PRODUCT = "SKU_PRODUCT";

    private IabHelper mHelper;

    private ContentManager lockedMan;
    private ScrollView scrollView;

    /**
     * Lets the anonymous buyAction pass this activity to launchPurchaseFlow().
     */
    final Activity activity = this;

    // Listener that's called when we finish querying the items and subscriptions we own
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");
            // Have we been disposed of in the meantime? If so, quit.
            if (mHelper == null) return;

            // Is it a failure?
            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);
                return;
            }

            Log.d(TAG, "Query inventory was successful.");

            /*
             * Check for items we own. Notice that for each purchase, we check
             * the developer payload to see if it's correct! See
             * verifyDeveloperPayload().
             */

            // See if we own the ITEM.
            Purchase product = inventory.getPurchase(SKU_PRODUCT);
            // An owned purchase whose payload fails verification is treated as not owned, so the
            // buy UI is shown instead.
            if ( product != null && verifyDeveloperPayload(product)) {
                Log.d(TAG, "We have product. Consuming it.");
                // Remembers that a restore took place, so later visits show the buy view at once
                // rather than waiting for the inventory query.
                prefMan.setBoolean("iapRestoreTransactions",true);
                lockedMan.unlockInApp(product.getOrderId(), product.getPurchaseTime());
                handler.post(finishActivity);
                return;
            }

            Log.d(TAG, "Initial inventory query finished; enabling main UI.");
            handler.post(display);
        }
    };

    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        public void onIabPurchaseFinished(IabResult result, Purchase purchase)  {
            Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
            if (mHelper == null) return;

            if (result.isFailure()) {
                complain("Error purchasing: " + result);
                return;
            }
            if (!verifyDeveloperPayload(purchase)) {
                complain("Error purchasing. Authenticity verification failed.");
                return;
            }

            Log.d(TAG, "Purchase successful.");

            // Only this SKU unlocks content. Any other successful purchase is logged and otherwise
            // left as is.
            if (purchase.getSku().equals(SKU_PRODUCT)) {
                // bought the ITEM. Return to full version.
                Log.d(TAG, "Purchase is product. Starting product consumption.");
                MoroToast.makeText(R.string.thank_you, Toast.LENGTH_LONG);
                
                lockedMan.unlockInApp(purchase.getOrderId(), purchase.getPurchaseTime());
                
                handler.post(finishActivity);
            }
        }
    };

    /** Verifies the developer payload of a purchase: only the one that buyAction sends is accepted. */
    boolean verifyDeveloperPayload(Purchase p) {
        return PAYLOAD.equals(p.getDeveloperPayload());
    }

    // We're being destroyed. It's important to dispose of the helper here!
    @Override
    public void onDestroy() {
        // After this, mHelper is null, so every async billing callback and onActivityResult()
        // return early.
        super.onDestroy();
        // very important:
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.dispose();
            mHelper = null;
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without extras there is no product to look up. error() shows a toast and finishes.
        if (extras == null) {
            error();
            return;
        }
        setContentView(R.layout.inapp_purchase);
        
        ViewBuilder.windowBackground(findViewById(R.id.window_container));
        
        super.initBackground();

        lockedMan = ContentManager.newInstance();

        moroUrl = extras.getString(IntentExtras.get("url"));
        DataRow products = confMan.getData(R.string.K_IA_PURCHASE_ANDROID);
        // The url extra is the key of the child row that holds this screen's product.
        DataRow product = products.getChild(moroUrl);
        productId = product.getValue(R.string.K_PRODUCT);
        SKU_PRODUCT = productId;
        String description = product.getValue(R.string.K_DESCRIPTION);
        String price = product.getValue(R.string.K_PRICE);
        product.getValue(R.string.K_TERM);
        final String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY";

        // Create the helper, passing it our context and the public key to
        // verify signatures with
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // enable debug logging (for a production application, you should set this to false).
        mHelper.enableDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        // Setup runs asynchronously. When it succeeds, the inventory query decides whether to
        // unlock at once or show the buy view.
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (mHelper == null) return;

                // IAB is fully set up. Now, let's get an inventory of stuff we own.
                Log.d(TAG, "Setup successful. Querying inventory.");
                mHelper.queryInventoryAsync(mGotInventoryListener);
            }
        });

        // Example: if the price is "0.99", the label is the buy string followed by " 0.99 ". An
        // empty price leaves just the buy string.
        StringBuffer buyButtonBuffer = new StringBuffer(getString(R.string.buy));
        if (!Utils.isEmpty(price)) {
            buyButtonBuffer.append(" ")
            .append(price)
            .append(" ");
        }
        
        configActionBar();
        
        // This is the view that shows the summary and the buy button.
        scrollView = findViewById(R.id.scrollview);
        if (hasBackgroundImage()) {
            scrollView.setBackgroundDrawable(ThemeManager.FACTORY.newSemiTransparentDrawable());
        }
        
        TextView summary = findViewById(R.id.summary);
        ViewBuilder.bodyText(summary, description);
        summary.setTextSize(14);

        // PURCHASING ACTIONS
        MoroButton buyButton = findViewById(R.id.buy);
        ViewBuilder.button(buyButton, buyButtonBuffer.toString(), buyAction);

        // Until the inventory query posts display, the buy view stays hidden unless a restore was
        // recorded earlier.
        boolean restored = prefMan.getBoolean("iapRestoreTransactions",false);
        
        if (!restored) {
            scrollView.setVisibility(View.GONE);
        }
        
        
    }

    /**
     * Posted from the inventory callback and runs on the handler's thread.
     */
    private Runnable display = new Runnable(){   // MUST do the UI views in the UI thread!
        public void run()   {
            scrollView.setVisibility(View.VISIBLE);
        }
    };

    private void error() {
        MoroToast.makeText(R.string.error, Toast.LENGTH_SHORT);
        finish();
    }

    private void complain(String message) {
        MoroToast.makeText(message, Toast.LENGTH_SHORT);
    }

    private Runnable buyAction = new Runnable() {
        @Override
        public void run() {
            // An empty developer payload is sent with the purchase.
            String payload = PAYLOAD;

            mHelper.launchPurchaseFlow(
                    activity, 
                    SKU_PRODUCT, 
                    RC_REQUEST, 
                    mPurchaseFinishedListener, 
                    payload);
        }

    };

    @Override
    protected String getBackgroundImageUrl() {
        return ThemeManager.get().getBackgroundUrl(R.string.K_MORE_BG);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," +  data);
        if (mHelper == null) return;

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd perform any handling of activity results not related to in-app billing...
            super.onActivityResult(requestCode, resultCode, data);
        }
        else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }
    
    private Runnable finishActivity = new Runnable() {
        
        @Override
        public void run() {
            // Opens the content behind moroUrl and then closes this screen. Both happen on the
            // handler's thread, after unlockInApp() has been called.
            new LaunchActionHelper(InAppPurchase.this, moroUrl, "", title).run();
            finish();
        }
    };
}
