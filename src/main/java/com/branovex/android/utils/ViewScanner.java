/*
 * Looks up one view by id under a root, checks its type and returns it paired with its id in a
 * collection holding zero or one entry.
 */
package com.branovex.android.utils;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.branovex.utils.Logger;

import java.util.Collection;
import java.util.Collections;

/**
 * Helper class to scan the provided view hierarchy for components views.
 *
 */
public class ViewScanner {

    private static final String TAG = "ViewScanner";

    private ViewScanner() {

    }

    public static Collection<Pair<Integer, View>> findViews(@NonNull ViewGroup rootView, @IdRes int viewId, @NonNull Class<?> viewClass) {
        View view = rootView.findViewById(viewId);
        // A missing view is only logged and yields an empty, immutable list rather than an error.
        if (view == null) {
            Logger.info(TAG, viewClass.getSimpleName() + " not found");
            return Collections.emptyList();
        }
        // A view that exists but is not an instance of the expected class throws, and the message
        // names the id and the expected class.
        if (!viewClass.isInstance(view)) {
            throw new IllegalArgumentException("ViewScanner: Expected View with id "
                    + viewId + " to be a " + viewClass.getSimpleName());
        }

        Logger.info(TAG, "Found " + view.getClass().getSimpleName() + ": " + view);
        // The single-entry list is also immutable.
        return Collections.singletonList(new Pair<>(viewId, view));
    }

}
