/*
 * Starts other apps from a context. launchApp looks up the package's leanback launch intent, adds
 * optional extras and hands it to startIntent. When no such intent exists, it opens the package's
 * Play Store details page instead. getAppName reads an installed package's display label and
 * returns an empty string on any failure.
 */
package tv.caldelio.threeready.api.generic.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/**
 * Helper class for starting applications with intents.
 * If the application is not installed it opens its Google Play Store page.
 */
public class AppLauncher {
    static final String TAG = LogTag.tagFor(AppLauncher.class);

    private static final Uri PLAY_STORE_URI = Uri.parse("http://play.google.com/store/apps/details");
    private static final String ID_PARAM = "id";

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            // getApplicationLabel returns a CharSequence; String.valueOf turns it into a plain
            // String.
            return String.valueOf(packageManager.getApplicationLabel(applicationInfo));
        } catch (Exception e) {
            Log.e(TAG, "Failed to get app name for package[" + packageName + "]");
            return "";
        }
    }

    public static boolean startIntent(Context context, String packageName, Intent intent) {
        // add start flags
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // NEW_TASK lets a context that is not an activity start the activity, and REORDER_TO_FRONT
        // brings an existing instance forward instead of stacking a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (!TextUtils.isEmpty(packageName)) {
            // Limits resolution of the intent to this package; an empty or null name leaves it
            // unrestricted.
            intent.setPackage(packageName);
        }

        Log.d(TAG, "Starting application with " + intent);
        // Any failure to resolve or start is thrown from here, so true is returned only after
        // startActivity has returned.
        context.startActivity(intent);

        return true;
    }

    public static boolean launchApp(Context context, String packageName, Bundle args) {
        // Null when the package offers no leanback launcher activity, which includes the package
        // not being installed.
        Intent intent = context.getPackageManager().getLeanbackLaunchIntentForPackage(packageName);
        if (intent == null) {
            Log.w(TAG, "Failed to start application, not installed package[" + packageName + "]");
            return openPlayStore(context, packageName);
        }

        if (args != null) {
            intent.putExtras(args);
        }

        return startIntent(context, packageName, intent);
    }

    private static boolean openPlayStore(Context context, String packageName) {
        Uri.Builder uriBuilder = PLAY_STORE_URI.buildUpon();
        // Without a package name, the details URL is opened with no id parameter.
        if (packageName != null && !packageName.isEmpty()) {
            uriBuilder.appendQueryParameter(ID_PARAM, packageName);
        }
        context.startActivity(new Intent(Intent.ACTION_VIEW, uriBuilder.build()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }
}
