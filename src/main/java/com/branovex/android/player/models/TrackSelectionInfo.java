/*
 * Holds the selection state for a group of tracks: selected, default and fallback indices that
 * each start at UNSET_INDEX, a lazily created list of image track items, and an optional array of
 * track ids that can be checked for membership. A static helper turns a language code into a
 * display name in the shared displayLocale, or in the device default when that is null. Equality
 * and hashing look only at the three indices.
 */
package com.branovex.android.player.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branovex.android.player.ImageTrack;
import com.branovex.utils.LocaleUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class TrackSelectionInfo {
    public final static int UNSET_INDEX = -1;

    private List<ImageTrack> items;
    private int selectedIndex = UNSET_INDEX;
    private int defaultIndex = UNSET_INDEX;
    private int fallbackIndex = UNSET_INDEX;
    @Nullable
    private int[] trackIds;

    /**
     * {@link Locale} in which language names are displayed.
     * If null, the default locale is used.
     */
    public static Locale displayLocale;

    public static @NonNull
    String getDisplayLanguage(@Nullable String language) {
        // A null language yields the literal "Unknown" without calling LocaleUtil.
        if (language != null) {
            Locale locale = LocaleUtil.toLocale(language);
            return (displayLocale == null ? locale.getDisplayLanguage() : locale.getDisplayLanguage(displayLocale));
        }
        return "Unknown";
    }

    public void addItem(@NonNull ImageTrack item) {
        // The list is created on the first add, so getItems returns null until addItem or setItems
        // has run.
        if (items == null) {
            items = new ArrayList<ImageTrack>();
        }
        items.add(item);
    }

    public int getFallbackIndex() {
        return fallbackIndex;
    }

    public int getDefaultIndex() {
        return defaultIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class comparison means a subclass instance never equals a base instance, which the
        // cast in AdaptiveTrackInfo.equals depends on.
        if (o == null || getClass() != o.getClass()) return false;

        TrackSelectionInfo that = (TrackSelectionInfo) o;

        if (selectedIndex != that.selectedIndex) return false;
        if (defaultIndex != that.defaultIndex) return false;
        return fallbackIndex == that.fallbackIndex;

    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + Integer.valueOf(selectedIndex).hashCode();
        result = 31 * result + Integer.valueOf(defaultIndex).hashCode();
        result = 31 * result + Integer.valueOf(fallbackIndex).hashCode();
        return result;
    }

    @Nullable
    public List<ImageTrack> getItems() {
        return items;
    }

    public void setItems(@Nullable List<ImageTrack> items) {
        this.items = items;
    }

    public void setFallbackIndex(int fallbackIndex) {
        this.fallbackIndex = fallbackIndex;
    }

    public void setDefaultIndex(int defaultIndex) {
        this.defaultIndex = defaultIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public void setTrackIds(@NonNull int[] trackIds) {
        this.trackIds = trackIds;
    }
    public int getSelectedIndex() {
        return selectedIndex;
    }

    public boolean containsTrackId(int trackId) {
        boolean exists = false;
        if(trackIds != null) {
            // The scan stops at the first match. With ids {3, 5} and a query for 5, index 0 leaves
            // exists false, then index 1 sets it and ends the loop. A null array gives false.
            for (int i = 0; i<trackIds.length && !exists;i++) {
                exists = trackId == trackIds[i];
            }
        }
        return exists;
    }

    public boolean hasTrackIds() {
        // False both for a null array and for an empty one.
        return trackIds != null && trackIds.length > 0;
    }
}
