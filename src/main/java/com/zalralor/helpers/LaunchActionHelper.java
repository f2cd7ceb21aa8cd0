/*
 * Builds a VIEW intent for a URL, carrying the title under the app's namespaced title extra. run
 * starts that intent from the stored activity and can be called more than once.
 */
package com.zalralor.helpers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zalralor.constants.IntentExtras;

public class LaunchActionHelper {
    private Activity activity;
    private Intent intent;

    /** The third argument is not used here. */
    public LaunchActionHelper(Activity activity, String url, String unused, String title) {
        this.activity = activity;
        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(IntentExtras.get("title"), title);
    }

    public void run() {
        // Throws ActivityNotFoundException when no installed app handles the URL.
        activity.startActivity(intent);
    }
}
