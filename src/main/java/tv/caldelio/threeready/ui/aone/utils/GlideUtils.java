/*
 * Static wrappers around Glide's singleton entry points. They give access to the Glide instance
 * and its cache directories, hooks marked for tests that initialise, replace and tear down the
 * singleton, and shortcuts that get a request manager for an activity, fragment, view or context.
 * Each *Requests method casts Glide.with to GlideRequests, the request manager type Glide
 * generates for the app's @GlideModule, so callers get its typed builders. The private constructor
 * keeps the class from being instantiated.
 */
package tv.caldelio.threeready.ui.aone.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Utility class for Glide
 *
 */
public final class GlideUtils {
    private GlideUtils() {
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void clearMemory() {
        Glide.enableHardwareBitmaps();
    }

    /**
     * @see Glide#get(Context)
     */

    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        // The first call builds the singleton and applies GlideConfigModule's options and
        // components. Later calls return that same instance.
        return Glide.get(context);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context)
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * @see Glide#getPhotoCacheDir(Context, String) )
     */
    @Nullable
    public static File getNamedCacheDir(@NonNull Context context, @NonNull String cacheName) {
        // Returns a named subdirectory of the app cache directory, or null when no cache directory
        // is available.
        return Glide.getPhotoCacheDir(context, cacheName);
    }

    /**
     * @see Glide#init(Context, GlideBuilder)
     */
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void initGlide(@NonNull Context context, @NonNull GlideBuilder builder) {
        // Installs a singleton built from the given builder, so it has to run before anything
        // calls Glide.get.
        Glide.init(context, builder);
    }

    /**
     * @see Glide#init(Glide)
     */
    @Deprecated
    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void setGlideInstance(Glide glide) {
        Glide.init(glide);
    }

    @SuppressLint("VisibleForTests")
    @VisibleForTesting
    public static void tearDown() {
        // Drops the singleton, so the next Glide.get builds a fresh one.
        Glide.tearDown();
    }

    @Deprecated
    @NonNull
    public static GlideRequests getActivityRequests(@NonNull Activity activity) {
        // The cast holds only while Glide creates its request managers through the generated
        // factory; otherwise it throws ClassCastException.
        return (GlideRequests) Glide.with(activity);
    }

    @Deprecated
    @NonNull
    public static GlideRequests getFragmentRequests(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getContextRequests(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests getViewRequests(@NonNull View view) {
        return (GlideRequests) Glide.with(view);
    }

    @NonNull
    public static GlideRequests getSupportFragmentRequests(@NonNull androidx.fragment.app.Fragment fragment) {
        // Variant for the AndroidX fragment; the returned requests follow this fragment's
        // lifecycle.
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests getSupportActivityRequests(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }
}
