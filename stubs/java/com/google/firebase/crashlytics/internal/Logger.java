// Stand-in for com.google.firebase.crashlytics.internal.Logger (Firebase Crashlytics, not served by
// the registry): the members the app calls, logging to logcat.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger getLogger() {
        return INSTANCE;
    }

    public void v(String text) {
        Log.v("FirebaseCrashlytics", text);
    }
}
