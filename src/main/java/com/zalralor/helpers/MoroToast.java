/*
 * Shows a toast through the application context; the resource form resolves the text and calls the
 * string form. Toasts need a thread with a Looper, normally the main thread.
 */
package com.zalralor.helpers;

import android.widget.Toast;

import com.zalralor.framework.MoroApplication;

public class MoroToast {

    public static void makeText(int resId, int duration) {
        makeText(MoroApplication.getContext().getString(resId), duration);
    }

    public static void makeText(String text, int duration) {
        Toast.makeText(MoroApplication.getContext(), text, duration).show();
    }
}
