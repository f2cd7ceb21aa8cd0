/*
 * Stores the application in a static field at startup; every getContext caller gets null until
 * onCreate has run.
 */
package com.zalralor.framework;

import android.app.Application;
import android.content.Context;

/** Gives the helpers the app's context. */
public class MoroApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
