/*
 * Rewrites a filterable manifest into a non-null manifest of the same type.
 */
package com.branovex.android.player;

import androidx.annotation.NonNull;

public interface DownloadRequestTransformer<T extends com.google.android.exoplayer2.offline.FilterableManifest> {

    @NonNull
    T transformRequest(@NonNull T request);
}
