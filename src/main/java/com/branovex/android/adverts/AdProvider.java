/*
 * Supplies ad players under a name; createAd may return null for a request.
 */
package com.branovex.android.adverts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Responsible for creating AdPlayer objects
 */
public interface AdProvider {

    @NonNull
    String getName();

    @Nullable
    AdPlayer createAd(@Nullable AdRequest request);
}
