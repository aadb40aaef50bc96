package com.branovex.utils;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class UriUtils {

    @Nullable
    public static Uri findCommonAncestor(@NonNull Uri one, @NonNull Uri two) {
        if (one.getScheme() != null && two.getScheme() != null && !one.getScheme().equals(two.getScheme())) {
            //Different schemes can never be ancestor of each other
            return null;
        }
        if (one.getHost() != null && two.getHost() != null && !one.getHost().equals(two.getHost())) {
            //Different authorities can never be ancestor of each other
            return null;
        }
        //OK, they have the same scheme and same authority, but they may still not be ancestors of each other
        //Only path part may differ
        one = new Uri.Builder().scheme(one.getScheme()).authority(one.getHost()).path(one.getPath()).build();
        two = new Uri.Builder().scheme(two.getScheme()).authority(two.getHost()).path(two.getPath()).build();
        int oneSize = one.getPathSegments().size();
        int twoSize = two.getPathSegments().size();
        // Trim the deeper URI first so both walk up in step afterwards.
        while (oneSize != twoSize) {
            if (oneSize > twoSize) {
                one = getParentUri(one);
                oneSize--;
            } else {
                two = getParentUri(two);
                twoSize--;
            }
        }
        while (!one.equals(two)) {
            if (one.getPathSegments().isEmpty()) {
                //Nothing left to trim, so they share no ancestor
                return null;
            }
            one = getParentUri(one);
            two = getParentUri(two);
        }
        return one;
    }


    public static Uri getParentUri(Uri uri) {
        Uri.Builder builder = uri.buildUpon();
        List<String> pathSegments = uri.getPathSegments();
        int size = pathSegments.size();
        // Scheme, authority, query and fragment carried over by buildUpon are kept. Only the last
        // segment is removed, and a URI with no segments gets an empty path.
        builder.path("");
        for (int i = 0; i < size - 1; i++) {
            builder.appendPath(pathSegments.get(i));
        }
        return builder.build();
    }
}
