/*
 * Declares an ordered, index-addressed store of PlayerConfig entries with a current position.
 * Entries can be read by index, as the current, default or last one, or all at once. They can be
 * changed by index, by replacement or removal, and by appends and positional inserts.
 */
package com.branovex.android.player;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface PlayerConfigStore2 {

    int getCount();

    @Nullable
    PlayerConfig getAt(int index);

    void setAt(int index, @NonNull PlayerConfig playerConfig);

    @Nullable
    PlayerConfig getCurrent();

    @Nullable
    PlayerConfig getDefault();

    @Nullable
    PlayerConfig getLast();

    List<PlayerConfig> getAll();

    int getCurrentItemIndex();

    void replace(@NonNull PlayerConfig toBeReplaced, @NonNull PlayerConfig replaceWith);

    void removeConfig(@NonNull PlayerConfig playerConfig);

    void append2(@NonNull PlayerConfig config);

    /**
     * The bulk inserts and appends take Parcelable rather than PlayerConfig, so the compiler
     * accepts any Parcelable here.
     */
    void insertAllAt(int position, @NonNull Parcelable... configs);

    void insertList(int position, @NonNull List<? extends Parcelable> list);

    void appendAll(@NonNull Parcelable... configs);

    void appendList(@NonNull List<? extends Parcelable> list);
}
