package com.branovex.android.network;

import androidx.annotation.NonNull;

/**
 * Implementations may edit and return the given spec, or return a different one.
 */
public interface RequestModifier {

    /**
     * Called on any request. The returned spec is the one which actually does the request.
     */
    @NonNull
    RequestSpec modifyRequest(@NonNull RequestSpec request);

}
