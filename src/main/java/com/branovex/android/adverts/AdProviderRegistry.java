/*
 * Keeps one process-wide static list of ad providers, shared by every caller. Registering a
 * provider already present by equals does nothing, and readers get only a read-only view of the
 * list.
 */
package com.branovex.android.adverts;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdProviderRegistry {

    private static List<AdProvider> providers = new ArrayList<>();

    private AdProviderRegistry() {
    }

    public static void registerProvider(@NonNull AdProvider adProvider) {
        if (!providers.contains(adProvider))
        providers.add(adProvider);
    }

    @NonNull
    public static List<AdProvider> getProviders() {
        // The view is not a copy, so later registrations and removals show through it.
        return Collections.unmodifiableList(providers);
    }

    public static void unregisterProvider(@NonNull AdProvider adProvider) {
        providers.remove(adProvider);
    }
}
